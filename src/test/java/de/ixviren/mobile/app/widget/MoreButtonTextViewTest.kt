/*
 * Builds a MoreButtonTextView under the app theme and sets its text. The view's text must then
 * read as the body's plain text with the "more" label appended after a space. One ClickableSpan
 * covers that label, and its listener counts only the first of two taps. Empty text stays empty
 * with no label added.
 */
package de.ixviren.mobile.app.widget

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs with a plain Application, so none of MobileApplication's start-up is needed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreButtonTextViewTest {

    @Test
    fun descriptionGetsATappableMoreLabelThatAnswersOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val view = MoreButtonTextView(ContextThemeWrapper(activity, R.style.AppTheme))
        var taps = 0
        view.setClickableTextClickListener(object : MoreButtonTextView.OnClickableTextListener {
            override fun onClick() { taps++ }
        })
        // The <b> markup is dropped from the shown string, so "A <b>long</b> story" reads "A long
        // story" followed by the label.
        view.text = "A <b>long</b> story"
        val more = activity.getString(R.string.label_more)
        assertEquals("A long story $more", view.text.toString())
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(text.length - more.length, text.getSpanStart(span))
        span.onClick(view)
        span.onClick(view)
        assertEquals(1, taps)

        // Empty input gets no label appended.
        view.text = ""
        assertTrue(view.text.isEmpty())
    }

    @Test
    fun theAppendedLabelIsTappableEvenWhenTheBodyContainsIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val view = MoreButtonTextView(ContextThemeWrapper(activity, R.style.AppTheme))
        val more = activity.getString(R.string.label_more)
        view.text = "$more to come"
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // The span sits on the appended label at the end, not on the body's copy of it at position
        // 0.
        assertEquals(text.length - more.length, text.getSpanStart(span))
    }
}

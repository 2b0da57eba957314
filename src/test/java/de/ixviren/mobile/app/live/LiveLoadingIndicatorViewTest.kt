/*
 * Builds the indicator view on a themed activity context and sets two loading states on it in
 * turn, checking visibility, text and background colour after each.
 */
package de.ixviren.mobile.app.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import de.renmezo.prirodor.R
import loadingstate.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live page's loading indicator shows its text on its colour while it has one, and is gone without. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveLoadingIndicatorViewTest {

    @Test
    fun showsTheIndicatorOnlyWhileThereIsOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AppTheme wraps the activity so that the view inflates with the theme's attributes.
        val view = LiveLoadingIndicatorView(ContextThemeWrapper(activity, R.style.AppTheme))

        // An indicator carries both the text and the colour.
        view.setLoadingState(LoadingState(LoadingState.Indicator("Loading Channel One", Color.RED)))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Loading Channel One", view.findViewById<TextView>(R.id.live_loading_indicator_text).text.toString())
        // The indicator's colour becomes a ColorDrawable background.
        assertEquals(Color.RED, (view.background as ColorDrawable).color)

        // A LoadingState with a null indicator hides the view again.
        view.setLoadingState(LoadingState(null))
        assertEquals(View.GONE, view.visibility)
    }
}

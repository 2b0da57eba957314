/*
 * Lays an ExpandableTextView out in a real activity, then detaches and reattaches it. It then taps
 * the view twice to see it expand to 30 lines and collapse back to its 3-line limit.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpandableTextViewTest {

    @Test
    fun reattachedTruncatedTextCollapsesAgainAfterExpanding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val text = ExpandableTextView(activity).apply {
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
            expandableText = "Folge ".repeat(200)
        }
        root.addView(text, FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT))
        settle()
        // Detached and attached again, as a scrolling list does.
        root.removeView(text)
        root.addView(text)
        settle()

        tap(text)
        assertEquals(30, text.maxLines)
        tap(text)
        assertEquals(3, text.maxLines)
    }

    /**
     * Only an ACTION_DOWN is sent, with zero times and coordinates. The looper is then settled so
     * any reaction the tap posts has run.
     */
    private fun tap(view: ExpandableTextView) {
        view.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        settle()
    }

    /**
     * Runs the main looper's tasks that fall due within one second of fake time, delayed posts as
     * well as immediate ones.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

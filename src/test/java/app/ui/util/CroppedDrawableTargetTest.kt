/*
 * Feeds bitmaps of known size into CroppedDrawableTarget on an attached ImageView, then, once the
 * main looper is idle, checks what the view shows and whether the source bitmap survives.
 */
package app.ui.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The fallback-url target: the image is scaled to cover the box and cropped to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CroppedDrawableTargetTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Set as the content view, so the image view is attached.
     */
    private val view = ImageView(activity).also { activity.setContentView(it) }
    /**
     * 400 by 200: twice as wide as it is tall.
     */
    private val wide = BitmapDrawable(activity.resources, Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888))

    @Test
    fun aWideImageIsScaledToTheBoxHeightAndCroppedToTheBox() {
        // To cover 300 by 300, the factor is 300/200 = 1.5, giving 600 by 300; cropping to the box
        // leaves 300 by 300.
        CroppedDrawableTarget(view, width = 300, height = 300).f(wide, null)
        // Runs queued main-looper work so the view's drawable is final before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = (view.drawable as BitmapDrawable).bitmap
        assertEquals(300, shown.width)
        assertEquals(300, shown.height)
    }

    @Test
    fun aBoxWithoutSizeShowsTheImageUnchanged() {
        // A width of 0 means no box, so the view must hold the very same drawable instance.
        CroppedDrawableTarget(view, width = 0, height = 300).f(wide, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(wide, view.drawable)
    }

    @Test
    fun theLoadersBitmapIsNotRecycledWhenItAlreadyHasTheScaledSize() {
        val tall = BitmapDrawable(activity.resources, Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888))
        // Covering 300 by 300 needs max(300/300, 300/600) = 1, so the scaled size equals the
        // source and only the crop applies.
        CroppedDrawableTarget(view, width = 300, height = 300).f(tall, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(tall.bitmap.isRecycled)
    }
}

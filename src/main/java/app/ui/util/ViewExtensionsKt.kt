package app.ui.util

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.ui.blur.BlurTransformation
import com.bumptech.glide.Glide
import de.renmezo.pluggable.core.R
import io.reactivex.Single
import io.reactivex.SingleEmitter
import kotlin.math.min
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.drawToBitmap
import com.bumptech.glide.request.RequestOptions

/**
 * Walks the ContextWrapper chain one base context at a time. Returns null when the chain ends
 * without an AppCompatActivity, for example for an application context or a plain Activity.
 */
fun View.getActivity(): AppCompatActivity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Emits the view's blurred bitmap as the single's success value through BitmapTarget.
 */
fun View.blurredBitmapSingle(radius: Int, sampling: Int): Single<Bitmap> =
        Single.create { emitter ->
            loadBlurredInto(this, radius, sampling, emitter)
        }

private fun loadBlurredInto(view: View, radius: Int, sampling: Int, emitter: SingleEmitter<Bitmap>) {
    Glide.with(view)
            .asBitmap()
            .load(view.drawToBitmap())
            .apply(RequestOptions.bitmapTransform(BlurTransformation(radius, sampling)))
            .into(BitmapTarget(emitter))
}

/**
 * Checks which horizontal edge is clipped. If the item reaches the right bound, it measures from
 * the item's left edge to that bound. Otherwise it measures from the left bound to the item's
 * right edge. The result is divided by the full width and capped at 1. Example: width 200, item
 * left 150, bound right 250 gives 100/200 = 0.5.
 */
fun View.horizontalVisibleFraction(itemVisibleRect: Rect, globalVisibleRect: Rect): Float {
    val visibleWidth = if (itemVisibleRect.right >= globalVisibleRect.right) {
        globalVisibleRect.right - itemVisibleRect.left
    } else {
        itemVisibleRect.right - globalVisibleRect.left
    }
    return min(visibleWidth.toFloat() / width.toFloat(), 1f)
}

val View.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.getStringResource(@StringRes stringResourceId: Int): String = resources.getString(stringResourceId)

fun View.getFormattedString(@StringRes stringResourceId: Int, vararg array: Any?): String = resources.getString(stringResourceId, *array)

/**
 * Vertical counterpart of horizontalVisibleFraction. Example: height 100, item top 450,
 * bottomBound 500 gives 50/100 = 0.5. A zero height gives NaN or is capped to 1.
 */
fun View.verticalVisibleFraction(itemVisibleRect: Rect, topBound: Int, bottomBound: Int): Float {
    val visibleHeight = if (itemVisibleRect.bottom >= bottomBound) {
        bottomBound - itemVisibleRect.top
    } else {
        itemVisibleRect.bottom - topBound
    }
    return min(visibleHeight.toFloat() / height.toFloat(), 1f)
}

/**
 * True if the view visibility is View.VISIBLE and false otherwise.
 * Setting it switches the visibility between View.VISIBLE and View.GONE.
 */
var View.visible: Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        this.visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Sets the view visibility to View.GONE
 * @see visible for a property which tells if this view visibility is View.VISIBLE or not
 */
@Deprecated("Use view.isVisible from core-ktx instead", ReplaceWith("this.isVisible = false", "androidx.core.view.isVisible"))
fun View.setGone() {
    this.visibility = View.GONE
}

/**
 * Hides the insets type through the view's insets controller.
 * @return whether that insets type was visible before, false if the view has no controller or insets
 */
fun View.unbindIfActive(): Boolean {
    val component = ViewCompat.getWindowInsetsController(this) ?: return false
    val compat = ViewCompat.getRootWindowInsets(this) ?: return false
    // Queried before the call below, so the result reflects the state before hiding.
    val result = compat.isVisible(WindowInsetsCompat.Type.ime())
    component.hide(WindowInsetsCompat.Type.ime())
    return result
}

fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View {
    // Passing false for attachToRoot uses the parent only for layout params. The caller must add
    // the view itself.
    return LayoutInflater.from(this.context).inflate(layoutRes, this, false)
}

/**
 * Sets the view visibility to View.INVISIBLE.
 * @see visible for a property which tells if this view visibility is View.VISIBLE or not
 */
fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Read from a boolean resource, so the value follows resource qualifiers rather than measured
 * dimensions.
 */
val Context.isLandscape: Boolean
    get() = resources.getBoolean(R.bool.is_landscape)

fun View.isGone(): Boolean {
    // Also true for INVISIBLE, not only GONE.
    return this.visibility != View.VISIBLE
}

/**
 * Takes in top and bottom bound of the recyclerview and calculates if this view
 * Is visible enough on the screen
 */
fun View.isVisibleEnough(topBound: Int, bottomBound: Int, visibilityPercentage: Int= 80): Boolean {
    val itemVisibleRect = Rect()
    // The height check avoids dividing by zero. A view with no global visible rect counts as not
    // visible.
    if(height > 0 && getGlobalVisibleRect(itemVisibleRect)) {
        var fraction = if (itemVisibleRect.bottom >= bottomBound) {
            min((bottomBound - itemVisibleRect.top).toFloat() / height.toFloat(), 1.toFloat())
        } else {
            min((itemVisibleRect.bottom - topBound).toFloat() / height.toFloat(), 1.toFloat())
        }
        // The conversion truncates, so 0.799 becomes 79 and fails the default threshold of 80.
        if ((fraction*100).toInt() >= visibilityPercentage) {
            return true
        }
    }
    return false
}

/**
 * Shows this view, and the label if there is one, when data is available, after passing the data
 * to the optional lambda. Otherwise both are set to View.GONE.
 *
 * @param label is an optional ui element whose visibility follows the visibility of this view.
 *
 * @param data is the object passed to the lambda; when it is null the views are hidden.
 *
 * @param block optional lambda which binds the data to this view.
 */
inline fun <T: View, R> T.bindAndShow(label: View? = null, data: R?, noinline block: (T.(R) -> Unit)? = null) {
    if(data != null) {
        // Runs before the views are made visible, and never when data is null.
        block?.invoke(this, data)
        label?.visibility = View.VISIBLE
        this.visibility = View.VISIBLE
    } else {
        label?.visibility = View.GONE
        this.visibility = View.GONE
    }
}

fun setVisibilityAll(visible: Boolean, vararg views: View?) {
    for(view in views) {
        view?.visibility = if(visible) View.VISIBLE else View.GONE
    }
}

@Deprecated("Use view.isVisible from core-ktx instead", ReplaceWith("this.isVisible = true", "androidx.core.view.isVisible"))
fun View.show() {
    this.visibility = View.VISIBLE
}

// Will set the visibility between View.GONE and View.VISIBLE based on the passed in conditional parameter
@Deprecated("Use Android framework extension: .isVisible", ReplaceWith("this.isVisible", "androidx.core.view.isVisible"))
fun View.setVisibleConditional(conditional: Boolean) {
    this.visibility = if (conditional) View.VISIBLE else View.GONE
}

/**
 * Shows the insets type through the view's insets controller, if the view has one.
 */
fun View.releaseTracking() {
    ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())
}

fun View.setVisibleOrInvisible(condition: Boolean) {
    this.visibility = if(condition) View.VISIBLE else View.INVISIBLE
}

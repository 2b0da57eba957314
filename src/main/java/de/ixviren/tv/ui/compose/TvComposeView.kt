/*
 * Hosts Compose content on TV, steering D-pad focus to explicit nextFocus ids before the default
 * search runs. It also wraps every content lambda in ContentWrapper and controls whether child
 * views may take focus. The isContentFocusable XML attribute sets that focus gate at construction
 * and defaults to false.
 */
package de.ixviren.tv.ui.compose

import focus.FocusSearchInterceptor
import de.ixviren.tv.ui.compose.ContentWrapper

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable

import de.ixviren.foundation.ui.BaseComposeView
import de.ixviren.tv.ui.R

class TvComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseComposeView(context, attrs) {

    /**
     * Only dispatchKeyEvent reads this; while it is false, every back key event, down and up,
     * returns false before reaching the Compose content.
     */
    private var backKeyHandled: Boolean = false

    init {
        // The TypedArray must be recycled after reading; with no attrs, getBoolean returns the
        // default false, so descendant focus stays blocked.
        context.obtainStyledAttributes(attrs, R.styleable.TvComposeView, 0, 0).apply {
            setContentFocusable(getBoolean(R.styleable.TvComposeView_isContentFocusable, false))
            recycle()
        }
    }

    // Resolves the explicit nextFocus*Id for the direction; the target must be visible and focusable.
    private fun findFocusTarget(direction: Int): View? {
        // Directions other than the four arrows, such as FOCUS_FORWARD, map to NO_ID and get no
        // explicit target.
        val id: Int = when (direction) {
            View.FOCUS_LEFT -> nextFocusLeftId
            View.FOCUS_UP -> nextFocusUpId
            View.FOCUS_RIGHT -> nextFocusRightId
            View.FOCUS_DOWN -> nextFocusDownId
            else -> View.NO_ID
        }

        // An id equal to this view's own id returns the view itself with no visibility check.
        // Lookup starts from the root view, so targets outside this hierarchy can be found. A
        // hidden or unfocusable target gives null, and the caller falls back to the default
        // search.
        return when (id) {
            View.NO_ID -> null
            this.id -> this
            else -> rootView.findViewById<View>(id)?.takeIf {
                it.visibility == VISIBLE && (it.isFocusable || it.hasFocusable())
            }
        }
    }

    // The back key is not consumed here so that the hosting screen receives it.
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (!backKeyHandled && event?.keyCode == KeyEvent.KEYCODE_BACK) return false
        return super.dispatchKeyEvent(event)
    }

    /**
     * Both overloads try the explicit id first, so a set nextFocus id overrides the default
     * search.
     */
    override fun focusSearch(direction: Int): View? =
        findFocusTarget(direction) ?: super.focusSearch(direction)

    override fun focusSearch(focused: View?, direction: Int): View? =
        findFocusTarget(direction) ?: super.focusSearch(focused, direction)

    override fun setContent(content: @Composable () -> Unit) {
        super.setContent {
            ContentWrapper { content() }
        }
    }

    fun setContentFocusable(focusable: Boolean) {
        // FOCUS_AFTER_DESCENDANTS lets children take focus before this view;
        // FOCUS_BLOCK_DESCENDANTS keeps focus off all of them.
        descendantFocusability = when {
            focusable -> ViewGroup.FOCUS_AFTER_DESCENDANTS
            else -> ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    fun setFocusSearchInterceptor(interceptor: FocusSearchInterceptor?) {}
}

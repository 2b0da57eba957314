/*
 * Bottom navigation bar that inflates its own menu when it is built and, behind a feature flag,
 * replaces each item's touch handling. With the flag on, a down event within the horizontal span
 * of the item's container triggers a click at once. Every other event on an item is consumed,
 * except when the container cannot be found.
 */
package de.renmezo.playerpluggable.testapp.navigation.bottomNavigationView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.iterator

import com.google.android.material.bottomnavigation.BottomNavigationView

import de.renmezo.prirodor.R

import ff0.FeatureFlags

import timber.log.Timber

class JoynBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_Design_BottomNavigationView
) : BottomNavigationView(context, attrs, defStyleAttr) {

    init {
        Timber.o("Inflating new navigation menu.")
        inflateMenu(R.menu.new_navigation_bottom_bar)

        if (FeatureFlags.isItemTouchFixEnabled()) {
            setupItemTouchListeners()
        }
    }

    private fun setupItemTouchListeners() {
        // A single Rect is shared by the listeners of all items and is overwritten on each down
        // event.
        val clickBounds = Rect()
        for (item in menu) {
            setItemOnTouchListener(item.itemId) { view, event -> handleItemTouch(clickBounds, view, event) }
        }
    }

    private fun handleItemTouch(clickBounds: Rect, view: View, event: MotionEvent): Boolean {
        // Returning true consumes moves and ups, so they never reach the default handling, and the
        // click comes only from the down branch below.
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return true

        // If the container is missing, returning false leaves the event to the default handling.
        if (!computeItemBounds(view, clickBounds)) return false

        // A touch inside the item container's horizontal bounds is turned into a click on the item.
        val touchX = event.x.toInt()
        // For example, with container bounds from left 20 to right 100, a touch at x 50 clicks,
        // while x 110 does not click but is still consumed.
        if (clickBounds.left <= touchX && touchX <= clickBounds.right) {
            view.performClick()
        }
        return true
    }

    private fun computeItemBounds(view: View, clickBounds: Rect): Boolean {
        val itemContainer = view.findViewById<View>(R.id.bottom_navigation_item_container) ?: return false
        itemContainer.getDrawingRect(clickBounds)
        (view as ViewGroup).offsetDescendantRectToMyCoords(itemContainer, clickBounds)
        return true
    }
}

package de.ixviren.mobile.app.navigation.bottomNavigationView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ixviren.mobile.app.R
import device2.DevicePlatform

class JoynBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2132149584
) : BottomNavigationView(context, attrs, defStyleAttr) {

    // A touch down only performs the click when its x position lies within the item's icon bounds.
    private fun attachTouchListeners() {
        // Reused by every item's listener; each ACTION_DOWN refills it before use.
        val clickBounds = Rect()
        for (item in menu) {
            setItemOnTouchListener(item.itemId) { itemView, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        val isWithinBounds = computeClickBounds(itemView, clickBounds)
                        if (isWithinBounds) {
                            val x = event.x.toInt()
                            // Only x is tested, so a press above or below the icon still clicks.
                            if (x in clickBounds.left..clickBounds.right) {
                                itemView.performClick()
                            }
                        }
                        // True consumes the gesture, so the item's own click handling is skipped;
                        // an item without an icon keeps it.
                        isWithinBounds
                    }
                    else -> true
                }
            }
        }
    }

    /**
     * Writes the bounds of the item's icon, in the item view's coordinates, into [clickBounds].
     * Returns false if the item view has no icon.
     */
    private fun computeClickBounds(view: View, clickBounds: Rect): Boolean {
        val target = view.findViewById<View>(R.id.icon) ?: return false

        target.getDrawingRect(clickBounds)
        (view as ViewGroup).offsetDescendantRectToMyCoords(target, clickBounds)
        return true
    }

    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
        // Needs the inflated items; phones keep the default whole-item click.
        if (DevicePlatform.fromView(this).isTablet) {
            attachTouchListeners()
        }
    }
}

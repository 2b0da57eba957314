/*
 * Extends the material bottom navigation view in three ways. On tablets, each item's touch
 * handling is replaced so that a touch down clicks an item only when it falls horizontally within
 * that item's container. Window insets become padding, with the top padding kept at zero.
 * Item-selected listeners are collected in a dispatcher instead of replacing one another, so the
 * view is always given the dispatcher and every added listener is asked on each selection.
 */
package de.ixviren.mobile.app.navigation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.MenuRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import de.renmezo.prirodor.R
import device2.DevicePlatform
import app.views.g1_2
import app.views.r_2

class JoynBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_Design_BottomNavigationView
) : BottomNavigationView(context, attrs, defStyleAttr) {

    private val selectedListeners = NavigationListenerDispatcher()

    /**
     * On touch down, a nav item is only clicked if the touch lies horizontally within its item container; every other touch is consumed.
     * Items without an item container keep their default handling of touch down.
     */
    private fun setupItemTouchListeners() {
        // One Rect is shared by every item's listener and is refilled on each touch down.
        val clickBounds = Rect()
        for (item in r_2.b(menu)) {
            setItemOnTouchListener(item.itemId) { view, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        if (view.isTouchInsideItem(clickBounds)) {
                            // Both event.x and clickBounds are in the item view's coordinates.
                            // With a container spanning 20..100, a touch at x=10 is swallowed
                            // without a click, and a touch at x=50 clicks.
                            if (event.x.toInt() in clickBounds.left..clickBounds.right) view.performClick()
                            true
                        } else {
                            false
                        }
                    }
                    else -> true
                }
            }
        }
    }

    private fun View.isTouchInsideItem(clickBounds: Rect): Boolean {
        return findViewById<View>(R.id.bottom_navigation_item_container)?.let {
            // Maps the container's drawing rect into the item view's coordinates; the cast
            // requires the item view to be a ViewGroup.
            it.getDrawingRect(clickBounds)
            (this as ViewGroup).offsetDescendantRectToMyCoords(it, clickBounds)
            true
        } ?: false
    }

    override fun inflateMenu(@MenuRes id: Int) {
        super.inflateMenu(id)
        // Runs after super so that the inflated items already exist when the listeners are
        // attached.
        if (DevicePlatform.fromView(this).isTablet) setupItemTouchListeners()
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val systemBarInsets = g1_2.A(insets).f(g1_2.n_2.i())
        setPadding(systemBarInsets.a, 0, systemBarInsets.c, systemBarInsets.d)
        return insets
    }

    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        super.setOnItemSelectedListener(selectedListeners)
        // A null listener adds nothing, so earlier listeners stay registered; the HashSet keeps
        // only one copy of a repeated instance.
        selectedListeners.addListener(listener ?: return)
    }

    private class NavigationListenerDispatcher : NavigationBarView.OnItemSelectedListener {

        private val listeners = hashSetOf<NavigationBarView.OnItemSelectedListener>()

        fun addListener(listener: NavigationBarView.OnItemSelectedListener) {
            listeners.add(listener)
        }

        /**
         * Listeners run in HashSet order, not in the order they were added; with no listeners, the
         * selection succeeds.
         */
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // Every listener gets notified of a navigation; the selection only succeeds if all of them return true
            return listeners.fold(true) { completed, listener -> listener.onNavigationItemSelected(item) && completed }
        }
    }
}

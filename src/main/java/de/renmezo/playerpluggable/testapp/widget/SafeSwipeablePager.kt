/*
 * Hands touch handling to ViewPager only when the adapter reports at least one page. Otherwise it
 * reports every event as unhandled.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that ignores touch events while its adapter has no pages.
 */
class SafeSwipeablePager(context: Context, attrs: AttributeSet): ViewPager(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Elvis binds tighter than >, so a missing adapter becomes -1 and the check fails, just as
        // it does for a count of 0.
        if (adapter?.count ?: -1 > 0) {
            return super.onTouchEvent(event)
        }
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (adapter?.count ?: -1 > 0) {
            return super.onInterceptTouchEvent(event)
        }
        return false
    }
}

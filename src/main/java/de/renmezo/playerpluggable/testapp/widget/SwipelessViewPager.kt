/*
 * A ViewPager that neither intercepts nor handles touch events, so pages cannot be swiped and must
 * be changed from code.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class SwipelessViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false
    override fun onTouchEvent(ev: MotionEvent?) = false
}

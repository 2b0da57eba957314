/*
 * Extends TabLayout so D-pad focus moves between the tabs and a ViewPager linked via
 * setupWithViewPager. During focus searches, moving up or down offers only the tab of the current
 * page. Moving left or right offers nothing while the pager holds focus. An optional listener is
 * told, with the pager as the view, when focus moves up out of the pager (false) or a downward
 * search begins (true).
 */
package de.ixviren.ui.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

class ViewPagerTabLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TabLayout(context, attrs, defStyle) {

	private var onViewPagerFocusChangeListener: View.OnFocusChangeListener? = null

	var viewPager: ViewPager? = null

	override fun addFocusables(@SuppressLint("ConcreteCollection") views: ArrayList<View>, direction: Int, focusableMode: Int) {
		var viewPagerHasFocus = false
		if (viewPager != null) {
			viewPagerHasFocus = viewPager!!.hasFocus()
		}
		val searchPointsToTabLayout = hasFocus()

		// The first child is treated as the tab strip only when it is a LinearLayout; otherwise
		// the vertical narrowing below is skipped.
		val tabStrip: ViewGroup? = if (getChildAt(0) is LinearLayout) {
			getChildAt(0) as LinearLayout
		} else {
			null
		}

		// notify that the view pager loses focus when moving up
		if (direction == View.FOCUS_UP && viewPagerHasFocus) {
			onViewPagerFocusChangeListener?.onFocusChange(viewPager, false)
		}

		// in vertical directions only the tab of the current page is offered
		if ((direction == View.FOCUS_DOWN ||
					direction == View.FOCUS_UP) && tabStrip != null && tabStrip.childCount > 0) {
			if (viewPager != null) {
				// Page index maps to tab index: with currentItem 2 the third tab is offered. An
				// index past the last tab yields null, so nothing is added, yet the search still
				// stops here.
				val currentPage = tabStrip.getChildAt(viewPager!!.currentItem)
				if (currentPage != null) {
					views.add(currentPage)
				}
				return
			}
		}

		// no horizontal focusables while the view pager, not the tabs, holds focus
		if ((direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) &&
			!searchPointsToTabLayout && viewPagerHasFocus
		) {
			return
		}

		// Any other case, including a vertical move with no pager set, uses the normal tab
		// focusables.
		super.addFocusables(views, direction, focusableMode)
	}

	override fun focusSearch(focused: View?, direction: Int): View {
		// notify that the view pager gains focus when moving down
		if (direction == View.FOCUS_DOWN && viewPager != null && viewPager!!.isFocusable) {
			onViewPagerFocusChangeListener?.onFocusChange(viewPager, true)
		}
		return super.focusSearch(focused, direction)
	}

	override fun setupWithViewPager(viewPager: ViewPager?) {
		super.setupWithViewPager(viewPager)
		this.viewPager = viewPager
	}

	fun setOnViewPagerFocusChangeListener(listener: View.OnFocusChangeListener) {
		onViewPagerFocusChangeListener = listener
	}
}

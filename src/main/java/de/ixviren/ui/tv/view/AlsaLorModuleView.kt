/*
 * Wraps an AlsaLorView between two spacer views and switches the group between a focused and an
 * unfocused look through the Activatable calls. Activation makes the AlsaLorView fully opaque and
 * shows its gradient, image and back cover, then gives the spacers the focused state. Deactivation
 * reverses this: the spacers go first, then the view is dimmed to the given alpha and those three
 * parts are hidden. After inflation the view starts deactivated.
 */
package de.ixviren.ui.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife

import focus.Activatable

import de.ixviren.ui.R

import views.ViewUtils

class AlsaLorModuleView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), Activatable {
	@SuppressLint("NonConstantResourceId")
	@BindView
	lateinit var topSpaceHolder: View

	@SuppressLint("NonConstantResourceId")
	@BindView
	lateinit var bottomSpaceHolder: View

	@SuppressLint("NonConstantResourceId")
	@BindView
	lateinit var alsaLorView: AlsaLorView

	override fun activate() {
		with(alsaLorView) {
			alpha = 1f
			gradientView.visibility = View.VISIBLE
			alsaLorImage.visibility = View.VISIBLE
			backCoverHolder.visibility = View.VISIBLE
		}
		ViewUtils.applyFocusedState(topSpaceHolder)
		ViewUtils.applyFocusedState(bottomSpaceHolder)
	}

	override fun deactivate(unfocusedAlpha: Float) {
		ViewUtils.applyUnfocusedState(topSpaceHolder)
		ViewUtils.applyUnfocusedState(bottomSpaceHolder)
		with(alsaLorView) {
			alpha = unfocusedAlpha
			// INVISIBLE rather than GONE keeps the hidden parts' space, so the layout size does
			// not change between the two states.
			gradientView.visibility = View.INVISIBLE
			alsaLorImage.visibility = View.INVISIBLE
			backCoverHolder.visibility = View.INVISIBLE
		}
	}

	init {
		ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.alsalor_module_view, this, true))
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		// start in the unfocused state with the default alpha
		deactivate()
	}
}

/*
 * Builds a focus-driven menu overlay that expands when any child takes focus and collapses through
 * setState. Each change in state ends any running animations, then plays five animators for 350
 * ms: the backdrop, the menu's position and alpha, and the "menu" indicator's position and alpha.
 * The chosen menu is kept in selectedMenu and passed to MenuView again after a collapse. Clicks,
 * the selection and the home-only mode are passed on to the inner MenuView.
 */
package de.ixviren.ui.tv.view

import menu.MenuId

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import de.ixviren.ui.R

import viewutils.show

import localization.Component

import java.util.ArrayList

class ExpandableMenuView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMenuView(context, attrs, defStyleAttr) {

    @BindView @SuppressLint("NonConstantResourceId") lateinit var backdropView: View
    @BindView @SuppressLint("NonConstantResourceId") lateinit var collapsedBottomGradient: View
    @BindView @SuppressLint("NonConstantResourceId") lateinit var menuView: MenuView
    @BindView @SuppressLint("NonConstantResourceId") lateinit var openMenuIndicatorView: LinearLayout
    @BindView @SuppressLint("NonConstantResourceId") lateinit var openMenuIndicatorText: TextView

    // Starts true, so the first setState(true) returns early and does nothing.
    var collapsed = true

    private var animatorSet = AnimatorSet()
    // Holds the animators of the latest setState call, so they can be stopped before the next one
    // starts.
    private val animators: MutableCollection<Animator> = ArrayList()

    // Kept here so the selection can be applied again after collapsing.
    private var selectedMenu: MenuId? = null

    lateinit var localization: Component

    init {
        val expandableMenuView =
            LayoutInflater.from(context).inflate(R.layout.expandable_menu_view, this, true)

        ButterKnife.bind(expandableMenuView, expandableMenuView)
    }

    // Calling end() before cancel() leaves each property at its target value rather than at a
    // point partway through.
    private fun cancelAnimations() {
        if (animatorSet.isRunning) {
            animatorSet.end()
            animatorSet.cancel()
        }
        for (animator in animators) {
            if (animator.isRunning) {
                animator.end()
                animator.cancel()
            }
        }
        animators.clear()
    }

    private fun reapplySelectedMenu() {
        selectedMenu?.let {
            setSelectedMenu(it)
        }
    }

    override fun onDetachedFromWindow() {
        cancelAnimations()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Requires localization to be assigned before this runs.
        openMenuIndicatorText.text = localization.getString("menu")
    }

    // Focus on any descendant expands the menu, brings it to the front and sends focus on to
    // menuView.
    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        show(this)
        bringToFront()
        setState(collapsed = false)
        menuView.requestFocus()
    }

    // Only deactivation does anything; passing true leaves the menu as it is.
    fun setActive(active: Boolean) {
        if (!active) {
            menuView.switchToHomeOnly()
        }
    }

    fun setCollapsedGradientVisibility(visibility: Int) {
        collapsedBottomGradient.visibility = visibility
    }

    fun setMenuClickCallback(menuClickCallback: (MenuId) -> Unit) {
        menuView.setMenuClickCallback(menuClickCallback)
    }

    fun setSelectedMenu(menuId: MenuId) {
        selectedMenu = menuId
        menuView.setSelectedMenu(menuId)
    }

    // Repeated calls with the current state return here, so no animation restarts.
    fun setState(collapsed: Boolean) {
        if (this.collapsed == collapsed) return
        this.collapsed = collapsed

        menuView.onFocusChanged(!collapsed)

        // This ends running animators first, so the start values read below are the previous
        // animation's end values.
        cancelAnimations()

        animators.add(
            ObjectAnimator.ofFloat(
                backdropView,
                "alpha",
                backdropView.alpha,
                if (collapsed) 0f else 1f
            )
        )
        // The target offsets come from dimension resources, converted to pixels by getDimension.
        animators.add(
            ObjectAnimator.ofFloat(
                menuView,
                "translationY",
                menuView.translationY,
                context.resources.getDimension(
                    if (collapsed) {
                        R.dimen.expandable_menu_menu_view_collapsed_translation
                    } else {
                        R.dimen.expandable_menu_menu_view_expanded_translation
                    }
                )
            )
        )

        animators.add(
            ObjectAnimator.ofFloat(
                menuView,
                "alpha",
                menuView.alpha,
                if (collapsed) 0f else 1f
            )
        )

        // The indicator fades in while the menu fades out, and the other way round.
        animators.add(
            ObjectAnimator.ofFloat(
                openMenuIndicatorView,
                "alpha",
                openMenuIndicatorView.alpha,
                if (collapsed) 1f else 0f
            )
        )
        animators.add(
            ObjectAnimator.ofFloat(
                openMenuIndicatorView,
                "translationY",
                openMenuIndicatorView.translationY,
                context.resources.getDimension(
                    if (collapsed) {
                        R.dimen.expandable_menu_indicator_collapsed_translation
                    } else {
                        R.dimen.expandable_menu_indicator_expanded_translation
                    }
                )
            )
        )

        // A fresh set is built each time, because the animators list was replaced above.
        animatorSet = AnimatorSet()
        animatorSet.duration = 350
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(animators)
        animatorSet.start()

        // re-apply the selection once the collapse animation has finished
        if (collapsed) {
            // The 350 ms delay matches the animator duration, so the selection is applied again
            // once the collapse has finished.
            rootView?.postDelayed({ reapplySelectedMenu() }, 350)
        }
    }

    companion object {
        const val DEFAULT_ITEM_COUNT = 8
    }
}

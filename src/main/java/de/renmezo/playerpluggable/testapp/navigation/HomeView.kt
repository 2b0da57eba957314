/*
 * Root layout of the home screen that binds its children once inflation finishes and splits
 * incoming window insets between two child layouts. The binding is kept in a BindingHolder:
 * attachBinding stores it there and the binding property reads it back. It is attached only in
 * onFinishInflate, so any use of binding, including inset dispatch, relies on inflation having
 * finished.
 */
package de.renmezo.playerpluggable.testapp.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout

import tb0.HomeBinding

import w80.BindingHolder
import w80.BindingOwner

class HomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BindingOwner<HomeBinding> {

    private val bindingDelegate = BindingHolder<HomeBinding>()

    fun BindingOwner<HomeBinding>.attachBinding(viewBinding: HomeBinding): HomeBinding =
        with(bindingDelegate) { this@attachBinding.attach(viewBinding) }

    override val BindingOwner<HomeBinding>.binding: HomeBinding
        get() = with(bindingDelegate) { this@binding.binding }

    override fun onFinishInflate() {
        super.onFinishInflate()
        attachBinding(HomeBinding.bind(this))
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets that are already consumed are returned unchanged and reach neither child.
        if (insets.isConsumed) {
            return insets
        }

        // content layout gets the insets without the top one
        binding.contentLayout.dispatchApplyWindowInsets(insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft,
                0,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom))

        // get full insets for fragment host layout
        var newInsets = binding.fragmentHostLayout.dispatchApplyWindowInsets(insets)

        return newInsets
    }
}

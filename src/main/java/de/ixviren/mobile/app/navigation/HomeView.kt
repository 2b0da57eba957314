/*
 * Splits incoming window insets among three child sections of the inflated layout. The content
 * section gets the insets unchanged, and its result is what this view returns. The regwall and
 * navigation sections each get a rebuilt copy that keeps only some of the four values from
 * combinedInsets. The binding is attached in onFinishInflate, and the inset dispatch reads the
 * sections through it.
 */
package de.ixviren.mobile.app.navigation

import I1.D0_2
import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.HomeViewBinding
import viewbinding.BindingHolder as ViewBindingDelegate
import viewbinding.ViewBindingOwner as ViewBindingHolder
import z1.b_2

class HomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ViewBindingHolder<HomeViewBinding> by ViewBindingDelegate() {

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val insetsCompat = D0_2.A(insets)
        // A consumed set is returned as is, so none of the three sections receives anything.
        if (insets.isConsumed) {
            return insets
        }
        val combinedInsets = insetsCompat.f(D0_2.n_2.i())
        // Example: with combinedInsets a=0, b=48, c=0, d=24, regwall gets (0, 0, 0, 24) and
        // navigation gets (0, 48, 0, 0).
        val dispatchInsets = D0_2.a_2()
            .b(D0_2.n_2.i(), b_2.b(combinedInsets.a, 0, combinedInsets.c, combinedInsets.d))
            .a()
        // The regwall section gets all insets except the top one, the navigation section only the top one
        binding.regwallSection.dispatchApplyWindowInsets(dispatchInsets.z())
        val buttonDispatchInsets = D0_2.a_2().b(D0_2.n_2.i(), b_2.b(0, combinedInsets.b, 0, 0)).a()
        binding.navigationSection.dispatchApplyWindowInsets(buttonDispatchInsets.z())
        return binding.contentSection.dispatchApplyWindowInsets(insets)
    }

    /**
     * Binds the children that XML inflation has already added, so binding-based code such as the
     * inset dispatch relies on this having run first.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initBinding(HomeViewBinding.bind(this))
    }
}

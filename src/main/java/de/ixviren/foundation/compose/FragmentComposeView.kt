/*
 * Hosts compose content in a view that disposes its composition when detached from the window or
 * released from a pool; every way of setting content routes through the overridden setContent.
 */
package de.ixviren.foundation.compose

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * A compose view that sets [ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool] as its
 * [ViewCompositionStrategy] whenever its content is set.
 */
class FragmentComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComposeView(context, attrs, defStyleAttr) {

    /**
     * Builds the view from the fragment's inflater context and sets the content at once.
     */
    constructor(fragment: Fragment, content: @Composable () -> Unit) : this(
        fragment
            .layoutInflater
            .context
    ) {
        setContent(content)
    }

    fun withContent(content: @Composable () -> Unit): AbstractComposeView {
        setContent(content)
        return this
    }

    override fun setContent(content: @Composable () -> Unit) {
        // Set before passing the content on, so the strategy is in place whenever new content is
        // set.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        super.setContent(content)
    }
}

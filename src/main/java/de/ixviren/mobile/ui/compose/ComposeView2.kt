package de.ixviren.mobile.ui.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import theme.showMobileTheme

/**
 * Base View to make an XML View compose, it can be directly setup holding any
 * composable content:
 *
 * Example usage:
 *
 * ```kotlin
 * // To define the content extend from ComposeView2
 * class MyView @JvmOverloads constructor(
 *      context: Context,
 *      attrs: AttributeSet? = null
 * ) : ComposeView2(context, attrs) {
 *
 *      init {
 *          setContent {
 *              MyScreen()
 *          }
 *      }
 * ```
 */
abstract class ComposeView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Stays false until setContent is called, so attaching a view with no content creates no
     * composition.
     */
    private var shouldCreateComposition = false
    /**
     * Kept in Compose state so a later setContent call recomposes with the new lambda instead of
     * rebuilding the view.
     */
    private val contentState = mutableStateOf<(@Composable () -> Unit)?>(null)

    @Composable
    final override fun Content() {
        showMobileTheme {
            contentState.value?.invoke()
        }
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    protected fun setContent(content: @Composable () -> Unit) {
        shouldCreateComposition = true
        contentState.value = content
        // If the view is already attached, attach-time creation has passed, so the composition is
        // created here.
        if (isAttachedToWindow) createComposition()
    }
}

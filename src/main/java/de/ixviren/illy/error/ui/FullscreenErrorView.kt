/*
 * Hosts a Compose error screen inside a plain FrameLayout: a ComposeView fills the frame and draws
 * FullscreenError whenever the Compose state holds a model. setModel sends null to clear and any
 * other model to showModel, so the frame's visibility stays in step with that state, either hidden
 * and empty or filled and shown.
 */
package de.ixviren.illy.error.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import errorcompose.FullscreenError
import errormodel.ErrorModel

class FullscreenErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val composeView = ComposeView(context)

    private val modelState: MutableState<ErrorModel?> = mutableStateOf(null)

    init {
        // Starts hidden, matching the initially null model.
        visibility = GONE
        addView(composeView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.d_2)
        composeView.setContent {
            // Reading modelState.value inside the content makes it recompose on each set; with
            // null nothing is drawn.
            modelState.value?.let { FullscreenError(it) }
        }
    }

    fun setModel(model: ErrorModel?) {
        if (model == null) clear() else showModel(model)
    }

    fun clear() {
        visibility = GONE
        modelState.value = null
    }

    fun showModel(model: ErrorModel) {
        modelState.value = model
        visibility = VISIBLE
    }
}

/*
 * Shows an error as a title and message on the themed error background color. While the view is
 * attached to a window, it collects the ControlsStore state on the main scope and renders each
 * emitted state. Detaching cancels that collection, so each new attach starts a fresh one.
 */
package error.display

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.controls.AdPlaybackState
import app.controls.ControlsStore
import databinding.ErrorViewBinding
import de.renmezo.oasisplayer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import servicelocator.getServiceLocator
import theme.ContextDimens

/**
 * View that renders the current error state
 */
internal class ErrorControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only the scope's children are cancelled on detach, not the scope itself, so it can launch
     * again on the next attach.
     */
    private val scope: CoroutineScope = MainScope()

    private val viewModel: ControlsStore = this.context.getServiceLocator()
        .get(ControlsStore::class.java)

    private val binding: ErrorViewBinding = ErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(ContextDimens.getAttrColor(context, R.attr.oasisErrorBackgroundColor))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        scope.launch {
            viewModel
                .state
                .collect { render(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    private fun render(state: AdPlaybackState) {
        // States without an error are skipped, so the last error text stays on screen.
        val error = state.error ?: return
        val errorState = ErrorState.create(context, error)
        binding.errorTitle.text = errorState.errorTitle
        binding.errorMessage.text = errorState.errorMessage
    }

}

/*
 * Dialog that shows an ErrorPresentation's title, message and button labels, and exposes button
 * clicks as streams carrying the error shown at click time. showError stores the error before
 * showing, so a later click maps to the latest error.
 */
package de.renmezo.pluggable.player.ui.player

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import databinding.ErrorDialogBinding
import app.errors3.ErrorPresentation
import io.reactivex.Observable
import rx.view.clicks

class ErrorDialog(context: Context) : Dialog(context) {

    private val binding = ErrorDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Built on first access and shared, so every subscriber uses one click subscription on the
     * button.
     */
    val positiveClicks: Observable<ErrorPresentation> by lazy {
        createPositiveClicks()
    }

    val negativeClicks: Observable<ErrorPresentation> by lazy {
        createNegativeClicks()
    }

    /**
     * Read when a click happens, not when subscribing; it stays GeneralError until showError is
     * called.
     */
    private var errorType: ErrorPresentation = ErrorPresentation.GeneralError

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun createPositiveClicks() = binding.positiveButton.clicks()
        .map { errorType }
        .share()

    private fun createNegativeClicks() = binding.negativeButton.clicks()
        .map { errorType }
        .share()

    fun setCancelAction(onCancelAction: () -> Unit) {
        setCancelable(true)
        setOnCancelListener {
            onCancelAction.invoke()
        }
    }

    fun showError(errorType: ErrorPresentation) {
        this.errorType = errorType

        binding.title.setText(errorType.title)
        binding.message.setText(errorType.message)
        // Only the positive button is hidden when there is no action; with no secondary button,
        // the negative button keeps its earlier label.
        binding.positiveButton.isVisible = errorType.primaryButton != null
        errorType.primaryButton?.run {
            binding.positiveButton.setText(title)
        }
        errorType.secondaryButton?.run {
            binding.negativeButton.setText(title)
        }

        this.show()
    }

}

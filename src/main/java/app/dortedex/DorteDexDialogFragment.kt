/*
 * Shows a modal PIN entry dialog and reports to listeners when four characters have been typed,
 * when the user cancels or backs out, and when the dialog resumes. newInstance stores in the
 * arguments whether an error should be shown, and onActivityCreated reads that flag after the
 * dialog is built, shows the error text and tracks an error event. tracker must be assigned before
 * the dialog is created, because creation and each interaction record analytics events. Listeners
 * are cleared when the view is destroyed, so they must be set again for a new view.
 */
package app.dortedex

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.analytics.events2.FSKFormInteractionEvent
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ErrorType
import app.error2.ScreenName
import app.tracking10.LegacyTracker
import app.ui.util.SimpleTextWatcher
import app.ui.util.setGone
import app.ui.util.show
import de.renmezo.pluggable.player.mobile.R

class DorteDexDialogFragment : BaseDorteDexDialogFragment() {

    companion object {
        private const val KEY_SHOW_ERROR_VIEW = "key_show_error_view"

        /**
         * The flag goes through the arguments Bundle so it is kept when the framework recreates
         * the fragment.
         */
        fun newInstance(shouldShowErrorView: Boolean) = DorteDexDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_SHOW_ERROR_VIEW, shouldShowErrorView)
            }
        }
    }

    /**
     * Used in onCreateDialog and the callbacks without a check; if it is unset, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: LegacyTracker

    private val pinTitle = ErrorLabel("Pin")
    private val wrongPinErrorText = ErrorDetail("Wrong Pin Error")

    /**
     * Assigned in onCreateDialog and read later by onActivityCreated and the text watcher, which
     * both rely on the dialog having been built first.
     */
    private lateinit var errorMessageTextView: TextView

    private var pinListener: ((String) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var resumeListener: (() -> Unit)? = null

    fun setCancelListener(listener: (() -> Unit)?) {
        this.cancelListener = listener
    }

    fun setResumeListener(listener: (() -> Unit)?) {
        this.resumeListener = listener
    }

    fun setPinListener(listener: ((String) -> Unit)?) {
        this@DorteDexDialogFragment.pinListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = View.inflate(context, R.layout.dialog_fsk_pin, null)

        val dialog = AlertDialog.Builder(requireNotNull(activity))
                .setView(dialogView)
                .create()
        // Touches outside do not dismiss the dialog, so the user leaves through the cancel button
        // or back.
        dialog.setCanceledOnTouchOutside(false)

        errorMessageTextView = dialogView.findViewById(R.id.dialog_pin_error_message)

        val pinEditText = dialogView.findViewById<EditText>(R.id.dialog_pin_edit_text)
        pinEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateErrorState(s)
            }
        })

        val cancelButtonView = dialogView.findViewById<TextView>(R.id.dialog_pin_cancel_button)
        // dismiss does not go through onCancel, so this path tracks only the cancel-button event,
        // not the back-button one.
        cancelButtonView.setOnClickListener {
            cancelListener?.invoke()
            tracker.track(FSKFormInteractionEvent("cancel", "pin entry start", "click", "button"))
            dismiss()
        }
        pinEditText.requestFocus()

        tracker.track(FSKFormInteractionEvent("pin field", "pin entry start", "click", "field"))

        // Keeps the soft keyboard open so the focused PIN field can be typed into at once.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both events record whatever text the error view currently holds.
        if (arguments?.getBoolean(KEY_SHOW_ERROR_VIEW) == true) {
            errorMessageTextView.show()
            tracker.track(ErrorEvent(ScreenName.player1,
                    pinTitle,
                    wrongPinErrorText,
                    errorMessageTextView.text.toString(),
                    ErrorType.FSK_FORM_ERROR))

            tracker.track(FSKFormInteractionEvent("pin field", "pin entry start", "error", "field", errorMessageTextView.text.toString()))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        tracker.track(FSKFormInteractionEvent("back button", "pin entry start", "click", "button"))
        cancelListener?.invoke()
    }

    /**
     * Skips showing once the manager has saved its state, avoiding the IllegalStateException a
     * commit after onSaveInstanceState throws; in that case the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun onResume() {
        super.onResume()
        resumeListener?.invoke()
    }

    /**
     * Any edit hides a visible error. The pin listener fires whenever the text is exactly four
     * characters long, for example when the fourth digit is typed; a fifth character does not fire
     * it.
     */
    private fun updateErrorState(s: CharSequence?) {
        if (errorMessageTextView.visibility == View.VISIBLE) {
            errorMessageTextView.setGone()
        }
        if (s?.length == 4) {
            pinListener?.invoke(s.toString())
        }
    }

    /**
     * Dropping the listeners means the fragment no longer holds the caller's lambdas after its
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        pinListener = null
        cancelListener = null
        resumeListener = null
    }
}

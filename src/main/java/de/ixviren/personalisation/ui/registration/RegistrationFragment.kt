/*
 * Shows a registration form whose email and password fields are checked when they lose focus, and
 * whose register button is enabled only while both current values pass validation. onViewCreated
 * sets the window to resize for the keyboard, wires the toolbar back arrow and the focus
 * listeners, and subscribes to a combined stream of both fields' text changes. onDestroyView
 * restores pan mode, hides the keyboard and disposes that subscription, which is kept in a field
 * for this purpose.
 */
package de.ixviren.personalisation.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import de.ixviren.personalisation.R
import de.ixviren.personalisation.validation.InputValidator
import de.ixviren.personalisation.validation.InputValidator.ValidationResult
import de.ixviren.personalisation.validation.InputValidator.ValidationResult.VALID
import de.ixviren.personalisation.ui.JoynTextInputLayout
import de.renmezo.pluggable.core.ui.hide
import de.renmezo.pluggable.core.ui.hideKeyboard
import de.renmezo.shared.ui.BaseFragment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.fragment_registration.*

class RegistrationFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_registration, container, false)

    override fun hideToolbar() {
        toolbar.hide()
    }

    // Starts as an empty disposable so onDestroyView can dispose it even if onViewCreated never
    // stored the real subscription.
    private var formValidationDisposable : Disposable = Disposables.empty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set adjustResize mode for fragment (via hosting activity)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        toolbar.run {
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener {
                androidx.navigation.fragment.a.a(this@RegistrationFragment).b()
            }
        }

        // password and and email are being validated here before form submit
        email_input_layout.setOnFocusChangeListener { hasFocus ->
            validateInput(email_input_layout, hasFocus) { InputValidator.validateEmail(it) }
        }
        password_input_layout.setOnFocusChangeListener { hasFocus ->
            validateInput(password_input_layout, hasFocus) { InputValidator.validatePassword(it) }
        }

        register_button.setOnClickListener { Toast.makeText(activity, "TODO://PVFT-150", Toast.LENGTH_LONG).show() }

        // is form valid
        formValidationDisposable = Observable.combineLatest(
                email_input_layout.textChanges(),
                password_input_layout.textChanges(),
                BiFunction<CharSequence, CharSequence, Boolean> { email: CharSequence, password: CharSequence ->
                    val emailValue = email.toString()
                    val passwordValue = password.toString()

                    // both checks are evaluated before being combined
                    val isNotEmpty = emailValue.isNotEmpty() && passwordValue.isNotEmpty()
                    // Emptiness is checked on its own, so a non-empty email with an empty password
                    // gives false whatever the validators return.
                    val isValid = InputValidator.validateEmail(emailValue) == VALID
                            && InputValidator.validatePassword(passwordValue) == VALID

                    // combineLatest first calls this once both text streams have each emitted,
                    // then again on every change to either, paired with the other's latest value.
                    isNotEmpty && isValid
                })
                .subscribe { validationSucceeded ->
                    register_button.isEnabled = validationSucceeded
                    // A disabled button is dimmed to 30% opacity and restored to full opacity once
                    // the form is valid.
                    register_button.alpha = if (validationSucceeded) 1f else 0.3f
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // set adjustPan mode for fragment (via hosting activity)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        view?.hideKeyboard()
        // Ends the subscription so it no longer updates register_button after the view is
        // destroyed.
        formValidationDisposable.dispose()
    }

    // Acts only when the field loses focus and holds text, so an empty or focused field keeps its
    // current error state; a non-VALID result shows that result's message, and VALID clears it.
    private fun validateInput(inputLayout: JoynTextInputLayout, hasFocus: Boolean, validationFunction: (String) -> ValidationResult) {
        if (!hasFocus && inputLayout.getText().isNotEmpty()) {
            val result = validationFunction(inputLayout.getText())
            if (result != VALID) {
                inputLayout.setError(InputValidator.errorMessage(activity as Context, result))
            } else {
                inputLayout.clearError()
            }
        }
    }

}

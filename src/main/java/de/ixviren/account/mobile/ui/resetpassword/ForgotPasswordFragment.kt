/*
 * Screen where a user requests a password reset by email. Text changes in the email field are
 * mapped to a validity flag that enables the submit button. The submit button or the keyboard send
 * action passes the text to ResetPasswordViewModel. The view model's state is rendered as loading,
 * as navigation to a confirmation screen, or as a full-screen error whose first button submits
 * again. Subscriptions and listeners set up in onViewCreated are released in onDestroyView before
 * the binding is unbound.
 */
package de.ixviren.account.mobile.ui.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import databinding.MobileFragmentForgotPasswordBinding
import de.ixviren.account.R
import de.ixviren.account.mobile.ui.resetpassword.ConfirmationDirections
import de.ixviren.account.mobile.ui.resetpassword.ResetPasswordState
import de.ixviren.account.mobile.ui.resetpassword.ResetPasswordViewModel
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.pluggable.navigation.model.FlowSource
import errors.ErrorMessageFormatter
import extensions.closeKeyboard
import extensions.gone
import extensions.paddingFromBottomByWindowInsets
import extensions.paddingTopByWindowInsets
import extensions.show
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber
import tracking.TrackedScreen
import validation.InputValidator
import viewbinding.BindingHolder
import viewbinding.BindingOwner

class ForgotPasswordFragment :
    BaseFragment(),
    BindingOwner<MobileFragmentForgotPasswordBinding> by BindingHolder<MobileFragmentForgotPasswordBinding>(),
    TrackedScreen {

    private val navigator by injector.inject<Navigator>()

    private val viewModel by injector.inject<ResetPasswordViewModel>()

    /**
     * Starts as an empty Disposable so onDestroyView can dispose both subscriptions even if
     * onViewCreated never replaced them.
     */
    private var emailSubscription: Disposable = Disposables.empty()

    private var buttonSubscription: Disposable = Disposables.empty()

    override fun getLayoutResId(): Int {
        return 16
    }

    /**
     * Returns true, consuming the back press, only when a visible error was dismissed; otherwise
     * the normal back handling proceeds.
     */
    override fun onBackPressed(): Boolean {
        return dismissErrorIfShown()
    }

    override fun defineCustomWindowInsetsHandling() {
        val binding = binding
        binding.apply {
            toolbar.paddingTopByWindowInsets()
            forgotPasswordErrorView.paddingFromBottomByWindowInsets(
                bottom = arrayOf(R.dimen.bottom_navigation_view_height)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = MobileFragmentForgotPasswordBinding.inflate(inflater)
        return bind(viewBinding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismiss keyboard
        view?.closeKeyboard()

        // Listeners and subscriptions both reach the binding, so they are cleared and disposed
        // before unbind releases it.
        binding.apply {
            emailInputLayout.clearListeners()
        }

        emailSubscription.dispose()
        buttonSubscription.dispose()

        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        toolbar.setNavigationOnClickListener {
            // A first tap on back while the error is shown only returns to the form; a second tap
            // leaves the screen. The back event is tracked in both cases.
            if (!dismissErrorIfShown()) {
                navigator.navigateBack(findNavController())
            }
            tracker.trackEvent(buildTrackingEvent("back"))
        }
        toolbar.setNavigationContentDescription(getString(R.string.forgot_password_back_button_content_description))
        setupEmailField()
        binding.submitButton.setOnClickListener { submitEmail() }

        // While a request is loading, validity changes are ignored so typing cannot re-enable the
        // button mid-request.
        emailSubscription = createEmailValidObservable().subscribe { validationSucceeded ->
            if (!binding.submitButton.isLoading) {
                binding.submitButton.isEnabled = validationSucceeded
            }
        }

        // The error view's first button acts as a retry with whatever email is currently in the
        // field; stream errors are only logged.
        buttonSubscription = binding.forgotPasswordErrorView.firstButtonObservable
            .subscribe(
                { viewModel.submit(binding.emailInputLayout.getText()) },
                { Timber.d(it) }
            )

        viewModel.state.observe(viewLifecycleOwner) {
            renderState(it)
        }
        // Prefills the field with an email passed in the fragment arguments, if present.
        val email = arguments?.getString("email")
        binding.emailInputLayout.setText(email)
    }

    private fun setupEmailField() {
        val emailField = binding.emailInputLayout
        emailField.apply {
            setImeOptions(EditorInfo.IME_ACTION_SEND)
            // Send on the keyboard submits only a valid email; an invalid one runs validation with
            // whenFocusChanged set to false, so the field's error is shown right away.
            setOnDoneClickedListener {
                if (InputValidator.isEmailValid(getText())) {
                    closeKeyboard()
                    submitEmail()
                } else {
                    validateField(whenFocusChanged = false, EMAIL_TEXTFIELD) { InputValidator.validateEmail(it) }
                }
            }
            setOnFocusChangeListener { hasFocus ->
                validateField(hasFocus, EMAIL_TEXTFIELD) { InputValidator.validateEmail(it) }
                handleFocus(EMAIL_TEXTFIELD, hasFocus)
            }
        }
    }

    private fun createEmailValidObservable(): Observable<Boolean> {
        return binding.emailInputLayout.textChanges().map { email ->
            InputValidator.isEmailValid(email.toString())
        }
    }

    /**
     * Reverts the error layout to the form and clears the error in the view model. The view model
     * may still hold the old Error state, which would render the error again.
     */
    private fun dismissErrorIfShown(): Boolean {
        if (binding.forgotPasswordErrorView.visibility == View.VISIBLE) {
            binding.forgotPasswordErrorView.hide()
            binding.forgotPasswordContentView.show()
            viewModel.clearError()
            return true
        }
        return false
    }

    private fun navigateToConfirmation() {
        navigator.navigate(
            findNavController(),
            ConfirmationDirections.build(
                headline = getString(R.string.forgot_password_confirmation_headline),
                description = getString(R.string.forgot_password_confirmation_description),
                buttonLabel = getString(R.string.forgot_password_confirmation_button),
                flowSource = FlowSource.PASSWORD_RESET
            )
        )
    }

    /**
     * Each state maps to exactly one UI action; Success navigates away rather than updating the
     * form.
     */
    private fun renderState(state: ResetPasswordState) {
        when (state) {
            is ResetPasswordState.Loading -> showLoading()
            is ResetPasswordState.Success -> navigateToConfirmation()
            is ResetPasswordState.Error -> showError(state.error)
        }
    }

    /**
     * The button tap and the keyboard send action both end here, so each submission is tracked
     * once.
     */
    private fun submitEmail() {
        viewModel.submit(binding.emailInputLayout.getText())
        tracker.trackEvent(buildTrackingEvent("reset password email"))
    }

    /**
     * Forces the form back into view so a retry started from the error screen shows its progress
     * on the button.
     */
    private fun showLoading() {
        binding.forgotPasswordErrorView.hide()
        binding.forgotPasswordContentView.show()
        binding.submitButton.setLoading(true)
    }

    /**
     * Stops the button spinner before hiding the form, so the button is not left loading when the
     * user dismisses the error and returns.
     */
    private fun showError(throwable: Throwable) {
        binding.submitButton.setLoading(false)
        binding.forgotPasswordErrorView.showError(ErrorMessageFormatter.fromThrowable(throwable))
        binding.forgotPasswordContentView.gone()
        view?.closeKeyboard()
    }

    override fun trackingScreenName(): String = "Login forgot password"

    override fun trackingName(): String = "Login"

    companion object {
        private const val EMAIL_TEXTFIELD = "email"
    }
}

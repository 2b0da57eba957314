/*
 * Runs a registration screen where the user enters an email and a password, and asks the view
 * model whether that email is already taken before moving on. Text changes from both input layouts
 * feed a combined observable that turns the submit button on or off. Focus changes validate each
 * field and report focus tracking. The submit button and the password field's send action both set
 * the button's loading flag and call checkEmail. The emailCheckResult observer then clears that
 * flag and either marks the email as existing or navigates to the next step. onViewCreated creates
 * the subscription and listeners, and onDestroyView releases them.
 */
package de.ixviren.account.mobile.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.RegistrationArgs
import base.BaseFormFragment
import databinding.FragmentRegistrationBinding
import de.ixviren.account.R
import de.ixviren.account.mobile.ui.registration.RegistrationFormViewModel.EmailCheckState
import de.ixviren.ui.InfoTextView
import de.renmezo.pluggable.navigation.model.NavigationFlow
import extensions.applyWindowInsets
import extensions.hide
import extensions.hideKeyboard
import extensions.show
import injection.ClassQualifier
import injection.Injector
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import navigation.Navigator
import timber.log.Timber
import validation.CredentialsValidation
import viewbinding.BindingHolder
import viewbinding.BindingOwner

/**
 * The binding is delegated to BindingHolder and is usable from bindViewBinding in onCreateView
 * until unbind in onDestroyView.
 */
internal class FormFragment :
    BaseFormFragment(),
    BindingOwner<FragmentRegistrationBinding> by BindingHolder<FragmentRegistrationBinding>() {

    override fun defineCustomWindowInsetsHandling() {
        binding.mobileLayoutRegistrationToolbar.toolbar.applyWindowInsets()
    }

    /**
     * Holds the form validity subscription. Because it starts empty, onDestroyView can always call
     * dispose on it.
     */
    private var fragmentDisposable = Disposables.empty()

    private val navigator: Navigator by injector.inject(
        Injector.Request(ClassQualifier(Navigator::class.java, null), Unit)
    )

    private val viewModel: RegistrationFormViewModel by injector.inject(
        Injector.Request(ClassQualifier(RegistrationFormViewModel::class.java, null), Unit)
    )

    private val registrationArgs: RegistrationArgs by navArgs()

    override val contentLayoutId: Int
        get() = 16

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bindViewBinding(FragmentRegistrationBinding.inflate(inflater)).root

    /**
     * The subscription is disposed and the input listeners are cleared before unbind, because each
     * of them reads the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.hideKeyboard()
        fragmentDisposable.dispose()
        binding.emailInputLayout.clearListeners()
        binding.passwordInputLayout.clearListeners()
        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mobileLayoutRegistrationToolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener(::onBackClicked)
        }

        binding.emailInputLayout.setOnFocusChangeListener { hasFocus ->
            val emailInputLayout = binding.emailInputLayout
            validateFieldOnFocus(emailInputLayout, hasFocus, "email") { CredentialsValidation.validateEmail(it) }
            setFocusTracking("email", hasFocus)
        }

        setupPasswordField()
        binding.submitButton.setOnClickListener(::onSubmitClicked)

        // While an email check is in flight, validity changes leave the button state alone, so
        // typing cannot re-enable it mid-check.
        fragmentDisposable = observeFormValidity().subscribe { isValid ->
            if (!binding.submitButton.isLoading) {
                binding.submitButton.isEnabled = isValid
            }
        }

        binding.privacyInfo.apply {
            // With PREMIUM_SUBSCRIPTION and isPremium true, the privacy text is hidden. STANDARD,
            // or PREMIUM_SUBSCRIPTION with isPremium false, shows it. Any other flow only logs a
            // warning and leaves the view as inflated.
            when (registrationArgs.flow) {
                NavigationFlow.STANDARD -> setupPrivacyInfo(this)
                NavigationFlow.PREMIUM_SUBSCRIPTION -> {
                    if (registrationArgs.isPremium) {
                        this.hide()
                    } else {
                        setupPrivacyInfo(this)
                    }
                }
                else -> Timber.w("Unsupported navigation flow. -- skip --")
            }
        }

        // A null result is ignored, and only Checked and Failed states act. Each of these clears
        // the loading flag set by a submit path.
        viewModel.emailCheckResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                if (it is EmailCheckState.Checked) {
                    binding.submitButton.isLoading = false
                    // The email field is focused and shows EMAIL_EXISTS, and the button stays
                    // disabled until a later text change makes the validity observable emit again.
                    if (it.isEmailTaken) {
                        val emailInputLayout = binding.emailInputLayout
                        emailInputLayout.requestFocus()
                        showError(emailInputLayout, "email", CredentialsValidation.ValidationError.EMAIL_EXISTS)
                        binding.submitButton.isEnabled = false
                    } else {
                        // Navigation happens first, and the view model is told that the email was
                        // available afterwards.
                        proceedFrom()
                        viewModel.onEmailAvailable()
                    }
                } else if (it is EmailCheckState.Failed) {
                    binding.submitButton.isLoading = false
                    Timber.e(it.error, "Unable to check email availability remotely.")
                    proceedFrom()
                }
            }
        }
    }

    /**
     * combineLatest emits only after each field has produced a value. After that, it emits the
     * matches result on every change to either field.
     */
    private fun observeFormValidity(): Observable<Boolean> =
        Observable.combineLatest(
            binding.emailInputLayout.textChanges(),
            binding.passwordInputLayout.textChanges(),
            { email: CharSequence, password: CharSequence ->
                CredentialsValidation.matches(email = email.toString(), password = password.toString())
            }
        )

    private fun setupPasswordField() {
        val emailInputLayout = binding.emailInputLayout
        val passwordInputLayout = binding.passwordInputLayout

        passwordInputLayout.setImeOptions(EditorInfo.IME_ACTION_SEND)
        passwordInputLayout.setOnDoneClickedListener {
            // The email is trimmed before matching and checking, while the password is used
            // exactly as typed.
            if (CredentialsValidation.matches(emailInputLayout.text.trim().toString(), passwordInputLayout.text)) {
                passwordInputLayout.hideKeyboard()
                // This is the same loading guard as onSubmitClicked, so only one email check runs
                // at a time across both submit paths.
                if (!binding.submitButton.isLoading) {
                    binding.submitButton.isLoading = true
                    viewModel.checkEmail(emailInputLayout.text.trim().toString())
                }
            } else {
                // Passing hasFocus as false triggers the same validation as when the password
                // field loses focus.
                validateFieldOnFocus(passwordInputLayout, false, "password") { CredentialsValidation.validatePassword(it) }
            }
        }

        passwordInputLayout.setOnFocusChangeListener { hasFocus ->
            validateFieldOnFocus(passwordInputLayout, hasFocus, "password") { CredentialsValidation.validatePassword(it) }
            setFocusTracking("password", hasFocus)
        }
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        navigator.navigateBack(findNavController())
        tracker.track(trackingEventFor("back"))
    }

    /**
     * A tap during a running check returns early; otherwise it starts the check that the
     * emailCheckResult observer completes.
     */
    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        if (binding.submitButton.isLoading) return
        binding.submitButton.isLoading = true
        viewModel.checkEmail(binding.emailInputLayout.text.trim().toString())
    }

    private fun setupPrivacyInfo(infoView: InfoTextView) {
        infoView.setTextWithHighlightResIds(
            R.string.registration_privacy_policy_info_text,
            R.string.registration_agb,
            R.string.registration_privacy_policy
        )
        infoView.setOnClickListener(::onPrivacyInfoClicked)
        infoView.show()
    }

    private fun onPrivacyInfoClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        navigator.navigate(findNavController(), RegistrationDestinations.toPrivacyInfo())
    }

    /**
     * Passes on the trimmed email, the untrimmed password, and the incoming flow and premium flag,
     * so the next step sees the same arguments as this screen.
     */
    private fun proceedFrom() {
        navigator.navigate(
            findNavController(),
            RegistrationDestinations.toNextStep(
                binding.emailInputLayout.text.trim().toString(),
                binding.passwordInputLayout.text,
                registrationArgs.flow,
                isAccountPremium = registrationArgs.isPremium,
            )
        )
    }

    /**
     * These names identify this screen and its events for the tracker, for example in the
     * back-button event built by trackingEventFor.
     */
    override fun trackingScreenName() = "Registration form"

    override fun trackingName() = "Registration"
}

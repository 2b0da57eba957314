/*
 * Login screen that sends the entered email and password to LoginViewModel and reacts to the view
 * model's state. handleState drives the UI: Loading puts the button into its loading state,
 * Failure shows either an inline password error (HTTP 401) or a full error view, and Success
 * routes onward based on the navigation flow in the arguments. Rx subscriptions and input
 * listeners are created in onViewCreated and released in onDestroyView before the binding is
 * unbound.
 */
package de.ixviren.account.mobile.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import backpress.BackPressHandler
import base.SettingsBaseFragment
import base.applySoftInputMode
import databinding.MobileFragmentLoginBinding
import de.ixviren.account.R
import de.ixviren.ui.common.setLifeCycleAwareEvent
import de.renmezo.pluggable.navigation.model.NavigationFlow
import de.renmezo.tracking.segment.event.ScreenEvent
import de.renmezo.tracking.segment.event.SegmentEvent
import de.renmezo.tracking.segment.event.messageOf
import errors.ErrorMessageMapper
import injection.ClassQualifier
import injection.Injector
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import navargs.LoginArgs
import navigation.Navigator
import navigation.hasDestination
import retrofit2.HttpException
import timber.log.Timber
import de.ixviren.account.mobile.ui.login.CredentialsValidator
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import views.ResultConsumer
import views.applyPadding
import views.hide
import views.hideKeyboard
import views.setupWindowInsets
import views.show

class LoginFragment : SettingsBaseFragment(), BackPressHandler,
  BindingOwner<MobileFragmentLoginBinding> by BindingHolder() {

  private val navigator: Navigator by injector.provide(Injector.Request(ClassQualifier(Navigator::class.java, null), Unit))
  private val viewModel: LoginViewModel by injector.provide(Injector.Request(ClassQualifier(LoginViewModel::class.java, null), Unit))
  private val args by navArgs<LoginArgs>()

  /**
   * These start as empty disposables so onDestroyView can always dispose them, even if
   * onViewCreated never replaced them.
   */
  private var validationDisposable: Disposable = Disposables.empty()
  private var errorDisposable: Disposable = Disposables.empty()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = bind(MobileFragmentLoginBinding.inflate(inflater)).root

  override fun onDestroy() {
    super.onDestroy()
    // The soft input mode is reset only when navigation has left the login destination. If the
    // current destination is still loginFragment, the mode is left unchanged.
    val hasToBeCleared = findNavController().currentDestination?.id != R.id.loginFragment
    if (hasToBeCleared) {
      applySoftInputMode(32)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    ResultConsumer.consume(this)
    validationDisposable.dispose()
    errorDisposable.dispose()
    // Listeners are cleared while the binding is still bound, because unbind comes last.
    binding.emailInputLayout.clearListeners()
    binding.passwordInput.clearListeners()
    unbind()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A missing key reads as false and a null arguments bundle skips the block, so the subtitle
    // appears only when the flag is explicitly true.
    arguments?.getBoolean("hasBookmarkMessage")?.let {
      if (it) {
        binding.loginSubtitle.show()
      }
    }

    //Header Init
    binding.toolbar.apply {
      setNavigationIcon(R.drawable.ic_close_28dp)
      setNavigationOnClickListener { onCloseClicked(it, this) }
    }

    binding.emailInputLayout.apply {
      // Each focus change on the email field runs validation with validateEmail and then reports
      // the focus change.
      setOnFocusChangeListener { hasFocus ->
        validateField(this, hasFocus, "email") { CredentialsValidator.validateEmail(it) }
        onFocusChanged("email", hasFocus)
      }
      // The email from the navigation args, when present, is used to prefill the field.
      args.email()?.let { setText(it) }
    }

    setupInputListeners()
    binding.loginButton.setOnClickListener { onLoginClicked(it) }

    //Input validation
    validationDisposable = observeFormValid().subscribe {
      if (!binding.loginButton.isLoading()) binding.loginButton.isEnabled = it
    }

    //Retry login from the error view
    errorDisposable = binding.loginErrorView
      .firstButtonObservable
      .subscribe({ viewModel.submitLogin(binding.emailInputLayout.text, binding.passwordInput.text) }, { Timber.d(it) })

    // Observing with viewLifecycleOwner stops state delivery once the view is destroyed.
    viewModel.state.observe(viewLifecycleOwner) { handleState(it) }

    // When the args say the user already has an account, the register link is hidden and gets no
    // click listener.
    if (args.hasAccount()) {
      binding.actionRegisterNow.hide()
    } else {
      binding.actionRegisterNow.setOnClickListener { onRegisterClicked(it) }
    }
    binding.forgotPassword.setOnClickListener { onForgotPasswordClicked(it) }
  }

  private fun setupInputListeners() {
    with(binding) {
      passwordInput.apply {
        imeOptions = EditorInfo.IME_ACTION_SEND
        // The keyboard's send action only acts when no request is loading. Valid credentials hide
        // the keyboard and submit. Otherwise the password is validated as if focus had left the
        // field (hasFocus false).
        setOnDoneClickedListener {
          if (!loginButton.isLoading()) {
            if (CredentialsValidator.isValid(emailInputLayout.text, passwordInput.text)) {
              hideKeyboard()
              submitLogin()
            } else {
              validateField(this, false, "password") { CredentialsValidator.validatePassword(it) }
            }
          }
        }
        setOnFocusChangeListener { hasFocus ->
          validateField(this, hasFocus, "password") { CredentialsValidator.validatePassword(it) }
          onFocusChanged("password", hasFocus)
        }
      }
    }
  }

  override fun softInputMode(): Int = 16

  /**
   * Returns whether an open error view was dismissed by this press.
   */
  override fun onBackPressed() = dismissErrorIfShown()

  override fun defineCustomWindowInsetsHandling() {
    binding.toolbar.setupWindowInsets()
    // Bottom padding of the bottom navigation height keeps the error view's content clear of that
    // bar.
    binding.loginErrorView.applyPadding(bottom = arrayOf(R.dimen.bottom_navigation_view_height))
  }

  override fun trackingName() = "Login"

  override fun trackingScreenName() = "Login form"

  /**
   * A 401 is treated as wrong credentials: the password field shows the error and the form stays
   * visible. Any other error, such as an HttpException with code 500 or a network exception,
   * replaces the form with the error view.
   */
  private fun handleLoginError(throwable: Throwable) {
    ResultConsumer.consume(this)
    binding.loginButton.setLoading(false)
    if (throwable is HttpException && throwable.code() == 401) {
      showPasswordError(getString(R.string.login_error_account_does_not_exists))
    } else {
      showGenericError(throwable)
    }
  }

  private fun showLoading() {
    binding.loginButton.setLoading(true)
  }

  private fun showPasswordError(errorMessage: String) {
    binding.passwordInput.setError(errorMessage)
    binding.loginErrorView.dismiss()
    binding.loginContentView.show()
    dispatchTrackingError("password", errorMessage)
  }

  private fun showGenericError(throwable: Throwable?) {
    binding.loginErrorView.showError(ErrorMessageMapper.format(throwable))
    binding.loginContentView.hide()
    // When the throwable is null, the screen event uses "undefined error" as its message.
    setLifeCycleAwareEvent(ScreenEvent("Error", throwable?.messageOf() ?: "undefined error"))
  }

  private fun observeFormValid(): Observable<Boolean> =
    Observable.combineLatest(binding.emailInputLayout.textChanges(), binding.passwordInput.textChanges(), { email: CharSequence, password: CharSequence ->
      CredentialsValidator.isValid(email.toString(), password.toString())
    })

  /**
   * Returns null for an email the validator rejects, for example "abc", so the forgot-password
   * screen receives no prefill.
   */
  private fun getEmailInput() = with(binding.emailInputLayout.text) {
    if (!CredentialsValidator.isValidEmail(this)) null else this
  }

  /**
   * Shared by back presses and the close button. Hiding the error restores the form and clears the
   * view model's error state.
   */
  private fun dismissErrorIfShown(): Boolean {
    if (binding.loginErrorView.visibility == View.VISIBLE) {
      binding.loginErrorView.dismiss()
      binding.loginContentView.show()
      viewModel.dismissError()
      return true
    }
    return false
  }

  private fun submitLogin() {
    viewModel.submitLogin(binding.emailInputLayout.text, binding.passwordInput.text)
    tracker.track(trackingEvent("login"))
  }

  /**
   * Error state and loading are cleared before any navigation. Any flow other than the three
   * handled here is only logged.
   */
  private fun navigateAfterLogin(info: LoginState.Success) {
    viewModel.dismissError()
    binding.loginButton.setLoading(false)
    when (args.flow()) {
      NavigationFlow.STANDARD -> {
        Timber.o("::> Navigating to settings screen.")
        navigator.navigateBack(findNavController())
      }
      NavigationFlow.PREMIUM_SUBSCRIPTION -> {
        // A null user or hasPlus false goes to the activation screen. A user with hasPlus goes
        // home when the premium action exists. Otherwise actionToHome is used if a home or search
        // action exists, and if none of these actions exist nothing navigates.
        if (info.user?.hasPlus == true) {
          if (hasDestination(R.id.action_premium)) navigator.navigateHome(findNavController()) else if (hasDestination(R.id.action_home) || hasDestination(R.id.action_search))
            navigator.navigateTo(findNavController(), LoginFragmentDirections.actionToHome())
        } else {
          Timber.o("::> Navigating to premium subscription activation screen.")
          navigator.navigateToDestination(findNavController(), R.id.alsalorFragment, false)
        }
      }
      NavigationFlow.REG_WALL -> navigator.navigateToDestination(findNavController(), R.id.regWallOverlayFragment, false)
      else -> Timber.q("::> Un supported navigation flow. -- skip --")
    }
  }

  private fun handleState(state: LoginState) {
    when (state) {
      is LoginState.Loading -> showLoading()
      is LoginState.Success -> {
        // The segment event is tracked before navigating, while the fragment is still on this
        // destination.
        tracker.track(SegmentEvent())
        navigateAfterLogin(state)
      }
      is LoginState.Failure -> handleLoginError(state.error)
    }
  }

  private fun onCloseClicked(view: View, header: Toolbar) {
    // The first press on close only dismisses a visible error view. Tracking and navigating up
    // happen only when no error was shown.
    if (!dismissErrorIfShown()) {
      tracker.track(trackingEvent("close button"))
      navigator.navigateUp(header.findNavController())
    }
  }

  private fun onLoginClicked(view: View) {
    submitLogin()
  }

  private fun onRegisterClicked(view: View) {
    navigator.navigateTo(
      findNavController(),
      LoginFragmentDirections.actionToRegister(args.flow()),
      event = trackingEvent("register button")
    )
  }

  private fun onForgotPasswordClicked(view: View) {
    navigator.navigateTo(
      findNavController(),
      LoginFragmentDirections.actionToForgotPassword(getEmailInput(), args.flow()),
      event = trackingEvent("forgot password")
    )
  }

  companion object
}

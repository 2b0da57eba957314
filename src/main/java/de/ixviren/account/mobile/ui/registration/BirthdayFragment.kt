/*
 * Runs the birthday step of registration: the user picks a date, and the date is submitted to the
 * view model along with the email, password and session id from the navigation arguments.
 * onViewCreated limits the picker's range, wires the toolbar and error-view buttons, adapts the
 * info text and button label to the navigation flow, and then observes the view model's state.
 * Loading puts the submit button into its loading state, Success navigates to the confirmation
 * screen, and Error swaps the content for the error view. A back press first dismisses a visible
 * error view before any real back navigation happens.
 */
package de.ixviren.account.mobile.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions

import accountui.BaseFragment
import accountui.date
import databinding.MobileFragmentRegistrationBinding
import de.ixviren.account.R
import de.ixviren.ui.common.ErrorView
import de.ixviren.ui.common.setLifeCycleAwareEvent
import de.renmezo.pluggable.navigation.model.FlowSource
import de.renmezo.pluggable.navigation.model.NavigationFlow
import de.renmezo.tracking.segment.event.ElementEvent
import de.renmezo.tracking.segment.event.ErrorEvent
import de.renmezo.tracking.segment.event.EventLevel
import de.renmezo.tracking.segment.event.TrackingEvent
import errors.ConflictException
import errors.ErrorMessageMapper
import errors.GenericErrorException
import navargs.RegistrationArgs
import navigation.Navigator
import screen.TrackedScreen
import usersession.LocationUseCaseNotifier
import viewbinding.BindingHelper
import viewbinding.BindingOwner
import viewext.addPadding
import viewext.consumeSystemInsets
import viewext.hide
import viewext.show

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.HttpException

import timber.log.Timber

class BirthdayFragment : BaseFragment(), TrackedScreen, BindingOwner<MobileFragmentRegistrationBinding> by BindingHelper() {

    private val viewModel: RegistrationViewModel by inject()
    private val navigator: Navigator by inject()
    private val locationUseCaseNotifier: LocationUseCaseNotifier by inject()
    /**
     * Produces strings such as 2009-12-31: four-digit year, two-digit month and day.
     */
    private val birthdayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Starts empty, so disposing it in onDestroyView is harmless even if nothing was assigned.
     */
    private var viewDisposable: Disposable = Disposables.empty()
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can accept new
     * subscriptions if the view is created again.
     */
    private var disposables = CompositeDisposable()
    private val args: RegistrationArgs by navArgs()

    override fun getNavigationMode() = 32

    /**
     * Returns true only when a visible error view was dismissed.
     */
    override fun onBackPressed() = handleBackPressed()

    /**
     * The toolbar takes the system insets, and the error view gets bottom padding equal to the
     * bottom navigation height so its buttons stay uncovered.
     */
    override fun defineCustomWindowInsetsHandling() {
        val toolbar: Toolbar = binding.mobileLayoutRegistrationToolbar.toolbar
        toolbar.consumeSystemInsets()
        val errorView: ErrorView = binding.registrationErrorView
        errorView.addPadding(bottom = arrayOf(R.dimen.bottom_navigation_view_height))
    }

    override fun trackingName() = "Registration"

    override fun trackingScreenName() = "Registration birthday"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return bindViewBinding(MobileFragmentRegistrationBinding.inflate(inflater)).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposable.dispose()
        disposables.clear()
        // Unbinds last, after the subscriptions and disposables that touch the binding have been
        // released.
        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        binding.datePicker.apply {
            // The latest selectable date is December 31 of the current year minus MIN_AGE. If the
            // current year is Y, that is December 31 of Y−14; the earliest is January 1, 1900.
            maxDate = getMaxDateMillis()
            minDate = getMinDateMillis()
            // Starts the picker on the latest allowed date and tracks each date change as a field
            // click.
            init(getMaxBirthYear(), Calendar.DECEMBER, 31) { _, _, _, _ ->
                tracker.track(ElementEvent("birthday", trackingScreenName(), "click", "field"))
            }
        }
        binding.mobileLayoutRegistrationToolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener {
                // When handleBackPressed returns false (no error shown), this really navigates
                // back. Otherwise only the error view is closed. The back click is tracked in both
                // cases.
                if (!handleBackPressed()) {
                    navigator.navigateBack(navController)
                }
                tracker.track(createClickEvent("back"))
            }
        }
        disposables.addAll(
            binding.registrationErrorView.firstButtonObservable.subscribe {
                // A Retry result leads to login, and popUpTo with inclusive removes the existing
                // login entry from the back stack. Any other result resubmits the same birthday.
                if (it is ErrorMessageMapper.Retry) {
                    val event = createErrorEvent("login")
                    navigator.navigate(
                        navController,
                        RegistrationDestinations.login(args.navigationFlow, args.email),
                        navOptions { popUpTo(R.id.loginFragment) { inclusive = true } },
                        event
                    )
                    setInteractionEnabled(true)
                } else {
                    submitBirthday()
                    tracker.track(createErrorEvent("retry registration"))
                }
            },
            binding.registrationErrorView.secondButtonObservable.subscribe {
                // The second error button returns to the gender step.
                navigator.navigateTo(navController, R.id.genderFragment, true, createErrorEvent("back to registration"))
            }
        )
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        binding.infoText.apply {
            // The info text shows only in the premium flow when a subscription is required, with
            // terms and privacy-policy highlights that open the privacy policy. Unknown flows
            // leave the view as it is and only log a warning.
            when (args.navigationFlow) {
                NavigationFlow.STANDARD -> {
                    hide()
                }
                NavigationFlow.PREMIUM_SUBSCRIPTION -> {
                    if (!args.isSubscriptionRequired) {
                        hide()
                    } else {
                        setTextWithHighlightResIds(
                            R.string.registration_privacy_policy_info_text,
                            R.string.registration_agb,
                            R.string.registration_privacy_policy
                        )
                        setOnClickListener { this@BirthdayFragment.onPrivacyClick(it) }
                        show()
                    }
                }
                else -> {
                    Timber.w("::> Unsupported Navigation flow. -- skip --")
                }
            }
        }

        binding.submitButton.apply {
            setOnClickListener(::onRegisterClick)
            // Required-subscription premium flows label the button as a next step. Standard flows
            // and optional-subscription premium flows use the registration label.
            when (args.navigationFlow) {
                NavigationFlow.STANDARD -> {
                    setText(R.string.registration_button)
                }
                NavigationFlow.PREMIUM_SUBSCRIPTION -> {
                    if (args.isSubscriptionRequired) {
                        setText(R.string.button_text_next)
                    } else {
                        setText(R.string.registration_button)
                    }
                }
                else -> {
                    Timber.w("::> Unsupported Navigation flow. -- skip --")
                }
            }
        }
    }

    private fun onRegisterClick(view: View) {
        submitBirthday()
        tracker.track(createClickEvent("register button"))
    }

    private fun onPrivacyClick(view: View) {
        navigator.navigate(findNavController(), RegistrationDestinations.privacyPolicy())
    }

    /**
     * Resets the view model and stops the button's loading state before leaving for the
     * confirmation screen.
     */
    private fun onRegistrationSuccess() {
        viewModel.reset()
        binding.submitButton.setLoading(false)
        navigateToConfirmation()
    }

    private fun handleState(state: RegistrationState) {
        when (state) {
            is RegistrationState.Loading -> showLoading()
            is RegistrationState.Success -> onRegistrationSuccess()
            is RegistrationState.Error -> showRegistrationError(state.error)
        }
    }

    private fun showRegistrationError(throwable: Throwable) {
        binding.submitButton.setLoading(false)
        val toolbar: Toolbar = binding.mobileLayoutRegistrationToolbar.toolbar
        toolbar.hide()
        // Non-HTTP errors and HTTP 422 are shown as they are, and 409 becomes a ConflictException.
        // Any other HTTP code, for example 500, shows a GenericErrorException.
        when ((throwable as? HttpException)?.code()) {
            null -> {
                showErrorView(throwable)
            }
            422 -> {
                showErrorView(throwable)
            }
            409 -> {
                showErrorView(ConflictException())
            }
            else -> {
                showErrorView(GenericErrorException())
            }
        }
    }

    private fun showLoading() {
        binding.submitButton.setLoading(true)
    }

    private fun submitBirthday() {
        // Disables interaction before the request, and the error view's Retry path turns it back
        // on.
        setInteractionEnabled(false)
        // Reads the picker's current date, so resubmitting from the error view sends the same
        // value.
        val birthday = birthdayFormat.format(binding.datePicker.date)
        viewModel.submitRegistration(args.email, args.password, args.sessionId, birthday)
    }

    private fun showErrorView(throwable: Throwable) {
        binding.registrationContentView.hide()
        val errorState = binding.registrationErrorView
        errorState.showError(ErrorMessageMapper.format(throwable))
        // Must run after showError, because the tracking label reads the message text that
        // showError just placed in the error view.
        setLifeCycleAwareEvent(ErrorEvent("Registration", getErrorTrackingLabel()))
    }

    private fun navigateToConfirmation() {
        Timber.i("::> Navigating to registration confirmation screen.")
        val navController = findNavController()
        navigator.navigate(
            navController,
            RegistrationDestinations.confirm(
                getString(R.string.registration_confirmation_headline),
                getString(R.string.registration_confirmation_description),
                getString(R.string.confirmation_button_leanback),
                FlowSource.REGISTRATION,
                args.navigationFlow,
                args.isSubscriptionRequired
            )
        )
    }

    private fun setInteractionEnabled(enable: Boolean) {
        // Inverted: disabling interaction enables the notifier, and enabling interaction disables
        // it.
        locationUseCaseNotifier.isEnabled = !enable
    }

    /**
     * Looks up the message TextView inside the error view, so the result reflects whatever error
     * was last shown.
     */
    private fun getErrorMessage() =
        binding.registrationErrorView.findViewById<TextView>(R.id.error_message).text.toString()

    private fun getErrorTrackingLabel() = "Registration error - ${getErrorMessage()}"

    private fun getMaxBirthYear() = Calendar.getInstance().get(Calendar.YEAR) - MIN_AGE

    private fun getMaxDateMillis() = Calendar.getInstance().apply {
        set(getMaxBirthYear(), Calendar.DECEMBER, 31)
    }.timeInMillis

    private fun getMinDateMillis() = Calendar.getInstance().apply {
        set(1900, Calendar.JANUARY, 1)
    }.timeInMillis

    /**
     * Dismissing a visible error view also resets the view model and restores the toolbar that
     * showRegistrationError hid.
     */
    private fun handleBackPressed(): Boolean {
        if (binding.registrationErrorView.isVisible) {
            binding.registrationErrorView.hideCloseButton()
            binding.registrationErrorView.hide()
            binding.registrationContentView.show()
            viewModel.reset()
            binding.mobileLayoutRegistrationToolbar.toolbar.isVisible = true
            return true
        } else {
            // Without an error view, interaction is re-enabled and false lets the caller perform
            // normal back navigation.
            setInteractionEnabled(true)
        }
        return false
    }

    private fun createErrorEvent(trackingElement: String): TrackingEvent {
        // Error events use the current error label as their screen name and are sent at the ERROR
        // level.
        return ElementEvent(trackingElement, getErrorTrackingLabel(), "click", "button", level = EventLevel.ERROR)
    }

    companion object {
        /**
         * Years subtracted from the current year to get the latest birth year the picker allows.
         */
        private const val MIN_AGE = 14
    }
}

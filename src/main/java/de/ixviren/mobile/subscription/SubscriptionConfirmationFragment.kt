/*
 * Shows the confirmation screen at the end of a subscription purchase. Its title, message and
 * button text depend on the navigation arguments, on whether the signed-in user has confirmed
 * their email, and on the plan type reported by PaymentManager. The view binding is attached in
 * onCreateView and detached in onDestroyView, so binding is only usable between those two calls.
 * The proceed button, the toolbar navigation icon and the back press all go through proceed(). It
 * either goes back or navigates onward, and then resets the state of the location use-case
 * notifier.
 */
package de.ixviren.mobile.subscription

import analytics.TrackingCodes
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import backpress.BackPressHandler
import bindings.BindingHelper
import bindings.BindingOwner
import dagger.hilt.android.AndroidEntryPoint
import de.ixviren.mobile.R
import extensions.toFormatDate
import fragments.hasView
import javax.inject.Inject
import location.LocationUseCaseNotifier
import navargs.SubscriptionViewModel
import navigation.Navigator
import payment.PaymentManager
import session.UserSessionManager
import subscriptionbinding.SubscriptionConfirmationBinding

@AndroidEntryPoint
class SubscriptionConfirmationFragment : BaseSubscriptionFragment(), BackPressHandler,
    BindingOwner<SubscriptionConfirmationBinding> by BindingHelper<SubscriptionConfirmationBinding>() {

    private val viewModel by navArgs<SubscriptionViewModel>()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userSessionManager: UserSessionManager

    @Inject
    lateinit var locationUseCaseNotifier: LocationUseCaseNotifier

    @Inject
    lateinit var paymentManager: PaymentManager

    override fun trackingName() = "In App Purchase"

    override fun trackingAgofCode() = TrackingCodes.AgofCode.IN_APP_PURCHASE

    override fun trackingScreenName() = "step 4 subscription confirmation"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The tracking property is set when the fragment attaches, before any view exists.
        setEtProperties(mapOf("step" to "step 4 subscription confirmation"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = attachBinding(SubscriptionConfirmationBinding.inflate(inflater)).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        with(binding) {
            proceedButton.setOnClickListener {
                proceed()
            }
            // There are three message paths. An active trial uses fixed strings. Otherwise a
            // non-zero freeTrialEndDate picks the trial message with the formatted date
            // highlighted, and 0L falls through to the plain confirmation message.
            if (viewModel.isFreeTrialActive) {
                messageText.text = getString(2132087508)
                titleText.text = getString(2132087509)
                proceedButton.setText(2132082863)
            } else {
                // A missing user counts as an unconfirmed email, which picks the second resource
                // in each branch of the message builders.
                val isEmailConfirmed = userSessionManager.user?.isEmailConfirmed ?: false
                if (viewModel.freeTrialEndDate != 0L) {
                    // The date is formatted twice: once as the format argument and once as the
                    // substring to highlight. Both calls must give the same text for the highlight
                    // to match.
                    messageText.setHighlightedText(
                        buildTrialMessage(
                            viewModel.freeTrialEndDate.toFormatDate(),
                            isEmailConfirmed
                        ),
                        viewModel.freeTrialEndDate.toFormatDate()
                    )
                } else {
                    messageText.text = buildConfirmationMessage(isEmailConfirmed)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detachBinding()
    }

    override fun defineCustomWindowInsetsHandling() {
        // Intentionally empty: this screen applies no custom insets.
    }

    /**
     * Always consumes the back press by returning true after proceed() runs, so default back
     * handling does not pop a second time.
     */
    override fun onBackPressed() =
        true.also { proceed() }

    /**
     * Picks one of six format strings. Annual is checked first, then half-year, then the fallback;
     * inside each, a confirmed email takes the first id. Example: isAnnual false, isHalfYear true
     * and an unconfirmed email give 2132083657, with freeTrialEndDate as its format argument.
     */
    private fun buildTrialMessage(freeTrialEndDate: String, isEmailConfirmed: Boolean) = getString(
        when {
            paymentManager.isAnnual ->
                if (isEmailConfirmed)
                    2132082798
                else
                    2132082799

            paymentManager.isHalfYear ->
                if (isEmailConfirmed)
                    2132083656
                else
                    2132083657

            else ->
                if (isEmailConfirmed)
                    2132083635
                else
                    2132083636
        }, freeTrialEndDate
    )

    /**
     * Uses the same plan and email selection as buildTrialMessage, but over a separate set of ids
     * and with no format argument.
     */
    private fun buildConfirmationMessage(isEmailConfirmed: Boolean) = getString(
        when {
            paymentManager.isAnnual ->
                if (isEmailConfirmed)
                    2132082800
                else
                    2132082801

            paymentManager.isHalfYear ->
                if (isEmailConfirmed)
                    2132083658
                else
                    2132083659

            else ->
                if (isEmailConfirmed)
                    2132083637
                else
                    2132083638
        }
    )

    private fun proceed() {
        // Go back when the splash view is present or the arguments ask for it, otherwise navigate on
        if (hasView(R.id.splash) || viewModel.shouldNavigateBack) {
            navigator.back(findNavController())
        } else {
            navigator.navigate(findNavController(), NavigationParams.create())
        }

        // isNotified is reset whichever way navigation went. clearNotification runs whenever
        // shouldNavigateBack is false, including when the splash view caused a back navigation.
        locationUseCaseNotifier.isNotified = false

        if (!viewModel.shouldNavigateBack) {
            locationUseCaseNotifier.clearNotification()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(2131231665)
            setNavigationOnClickListener { proceed() }
        }
    }
}

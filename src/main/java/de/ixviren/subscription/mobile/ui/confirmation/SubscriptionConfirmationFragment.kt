/*
 * Shows the screen that confirms a finished subscription, filling its text from navigation
 * arguments and the current user session. When the view is created, it shows either the
 * reactivation text or a description. That description is picked by store platform (Amazon or Fire
 * OS first, then Huawei, otherwise Google) and by email confirmation, with a variant that includes
 * the date when a free-trial end date is set. The toolbar close icon, the confirm button and the
 * back key all lead to onConfirmClicked, which navigates and then updates the location use case
 * notifier. The view binding is bound in onCreateView and released in onDestroyView, so it can
 * only be used between those two calls.
 */
package de.ixviren.subscription.mobile.ui.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import backhandling.BackHandler
import databinding.MobileFragmentSubscriptionBinding
import de.ixviren.subscription.R
import de.ixviren.ui.common.BaseFragment
import de.renmezo.pluggable.core.system.MobileServicesAvailability
import de.renmezo.pluggable.core.system.isHuawei
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.pluggable.navigation.hasDestination
import de.renmezo.shared.usersession.LocationUseCaseNotifier
import de.renmezo.shared.usersession.UserSessionManager
import injection.inject
import navargs.SubscriptionConfirmationViewModel
import tracking.TrackingConstants
import util.FeatureFlags
import util.toHumanReadableDate
import viewbinding.BindingHolder
import viewbinding.BindingOwner

class SubscriptionConfirmationFragment : BaseFragment(), BackHandler,
    BindingOwner<MobileFragmentSubscriptionBinding> by BindingHolder() {

    private val viewModel: SubscriptionConfirmationViewModel by navArgs()

    private val navigator: Navigator by inject()
    private val locationUseCaseNotifier: LocationUseCaseNotifier by inject()
    private val mobileServicesAvailability: MobileServicesAvailability by inject()
    private val userSessionManager: UserSessionManager by inject()

    /**
     * Picks one of six string resources that take the formatted trial end date as their format
     * argument. The Amazon or Fire OS check is tried first, so it wins even when isHuawei is also
     * true.
     */
    private fun buildDescriptionWithDate(freeTrialEndDate: String, isEmailConfirmed: Boolean): String {
        return getString(
            when {
                FeatureFlags.isAmazon() || FeatureFlags.isFireOs() -> {
                    when (isEmailConfirmed) {
                        true -> R.string.amazon_subscription_description_email_confirmed
                        else -> R.string.amazon_subscription_description_email_not_confirmed
                    }
                }
                mobileServicesAvailability.isHuawei -> {
                    when (isEmailConfirmed) {
                        true -> R.string.huawei_subscription_description_email_confirmed
                        else -> R.string.huawei_subscription_description_email_not_confirmed
                    }
                }
                else -> {
                    when (isEmailConfirmed) {
                        true -> R.string.google_subscription_description_email_confirmed
                        else -> R.string.google_subscription_description_email_not_confirmed
                    }
                }
            },
            freeTrialEndDate
        )
    }

    /**
     * Uses the same platform and email choice as buildDescriptionWithDate, but with the no_date
     * strings and no format argument; it is used when freeTrialEndDate is 0L.
     */
    private fun buildDescription(isEmailConfirmed: Boolean): String {
        return getString(
            when {
                FeatureFlags.isAmazon() || FeatureFlags.isFireOs() -> {
                    when (isEmailConfirmed) {
                        true -> R.string.amazon_subscription_description_no_date_email_confirmed
                        else -> R.string.amazon_subscription_description_no_date_email_not_confirmed
                    }
                }
                mobileServicesAvailability.isHuawei -> {
                    when (isEmailConfirmed) {
                        true -> R.string.huawei_subscription_description_no_date_email_confirmed
                        else -> R.string.huawei_subscription_description_no_date_email_not_confirmed
                    }
                }
                else -> {
                    when (isEmailConfirmed) {
                        true -> R.string.google_subscription_description_no_date_email_confirmed
                        else -> R.string.google_subscription_description_no_date_email_not_confirmed
                    }
                }
            }
        )
    }

    /**
     * Runs the same close logic as the confirm button and always returns true, reporting the back
     * press as handled.
     */
    override fun onBackPressed(): Boolean {
        onConfirmClicked()
        return true
    }

    override fun defineCustomWindowInsetsHandling() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return bind(MobileFragmentSubscriptionBinding.inflate(inflater)).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released once the view is destroyed, so binding must not be touched after
        // this point.
        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.confirmButton.setOnClickListener { onConfirmClicked() }
        // Reactivation replaces the description, headline and button text, and ignores both
        // freeTrialEndDate and the email status.
        if (viewModel.isReactivation) {
            binding.descriptionConfirmation.text = getString(R.string.subscription_reactivation_success_description)
            binding.titleRewardSection.text = getString(R.string.subscription_reactivation_success_headline)
            binding.confirmButton.setText(R.string.button_reactivate_joyn)
        } else {
            // A session without a user counts as not confirmed, because null == true is false.
            val isEmailConfirmed = userSessionManager.getSession().user?.isEmailConfirmed() == true
            // A value of 0L means there is no trial date. Any other value is formatted by
            // toHumanReadableDate twice: once into the description string and once as the second
            // argument of setHighlightedText.
            if (viewModel.freeTrialEndDate != 0L) {
                binding.descriptionConfirmation.setHighlightedText(
                    buildDescriptionWithDate(
                        viewModel.freeTrialEndDate.toHumanReadableDate(),
                        isEmailConfirmed
                    ),
                    viewModel.freeTrialEndDate.toHumanReadableDate()
                )
            } else {
                binding.descriptionConfirmation.text = buildDescription(isEmailConfirmed)
            }
        }
    }

    /**
     * These are fixed tracking values for this screen: screen name, AGOF code and tracking name.
     */
    override fun trackingScreenName() = "step 4 subscription confirmation"
    override fun trackingAgofCode() = TrackingConstants.AgofCode.SUBSCRIPTION
    override fun trackingName() = "In App Purchase"

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_28dp)
            // Closing through the toolbar icon behaves exactly like pressing confirm.
            setNavigationOnClickListener { onConfirmClicked() }
        }
    }

    /**
     * Navigates back when hasDestination finds R.id.action_premium or the arguments set
     * navigateBackOnClose; otherwise it follows the toNextStep direction.
     */
    private fun onConfirmClicked() {
        if (hasDestination(R.id.action_premium) || viewModel.navigateBackOnClose) {
            navigator.navigateBack(findNavController())
        } else {
            navigator.navigate(
                findNavController(),
                SubscriptionConfirmationFragmentDirections.toNextStep()
            )
        }
        // The notifier is deactivated on every path.
        locationUseCaseNotifier.setActive(false)
        // notifyUseCase fires on the next-step path and on the action_premium back path. It does
        // not fire when navigateBackOnClose is true, even if action_premium is also found.
        if (!viewModel.navigateBackOnClose) {
            locationUseCaseNotifier.notifyUseCase()
        }
    }
}

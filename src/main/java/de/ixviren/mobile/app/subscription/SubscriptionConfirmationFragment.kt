/*
 * Confirms a finished subscription purchase or downgrade. The text comes from the navigation
 * arguments, from whether the current user has confirmed their email and from the in-app purchase
 * provider. onViewCreated fills the message fields. getFreeTrialMessage and getConfirmationMessage
 * each pick one of four string resources. The confirm button, the toolbar close icon and a back
 * press all leave through navigateAway, which takes one of two exits depending on whether the Plus
 * tab is selected.
 */
package de.ixviren.mobile.app.subscription

import agof.Agof
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import backpress.BackPressListener
import databinding.MobileFragmentSubscriptionConfirmationBinding
import datetime.formatDate
import de.ixviren.domain.subscription.IapProvider
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.navigation.BottomNavMenu
import javax.inject.Inject
import navargs.SubscriptionConfirmationFragmentArgs
import payment.PaymentManager
import routing.Navigator
import session.UserSessionManager

class SubscriptionConfirmationFragment : BaseSubscriptionFragment(), BackPressListener {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userSessionManager: UserSessionManager

    @Inject
    lateinit var paymentManager: PaymentManager

    private val binding by viewBinding(MobileFragmentSubscriptionConfirmationBinding::bind)
    /**
     * Supplies isDowngrade and freeTrialEndDate, a Long where 0 means there is no free trial.
     */
    private val args by navArgs<SubscriptionConfirmationFragmentArgs>()

    /**
     * Tracking identifiers for this screen; trackingScreenName also supplies the step value set in
     * onAttach.
     */
    override fun trackingAgofCode(): Agof.Code = Agof.Code.CHECKOUT
    override fun trackingName(): String = "In App Purchase"
    override fun trackingScreenName(): String = "Checkout"

    override fun onBackPressed(): Boolean {
        navigateAway()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the inherited etProperties to a single entry, step to "Checkout", before any view
        // exists.
        etProperties = mapOf("step" to trackingScreenName())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MobileFragmentSubscriptionConfirmationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.apply {
            confirmButton.setOnClickListener { navigateAway() }
            // A downgrade uses fixed texts and an OK button and ignores both freeTrialEndDate and
            // the email state.
            if (args.isDowngrade) {
                messageText.text = getString(R.string.downgrade_confirmation_plus_text)
                infoText.text = getString(R.string.downgrade_info_text)
                confirmButton.setText(R.string.button_ok)

            } else {
                // A missing current user counts as unconfirmed, because null compared with true is
                // false.
                val isEmailConfirmed = userSessionManager.getCurrentUser()?.isEmailConfirmed == true
                // Any nonzero end date selects the free trial text; the date is formatted twice,
                // once inside the message and once as the format arguments.
                if (args.freeTrialEndDate != 0L) {
                    messageText.setFormattedText(
                        message = getFreeTrialMessage(isEmailConfirmed, formatDate(args.freeTrialEndDate)),
                        listOfArgs = arrayOf(formatDate(args.freeTrialEndDate))
                    )
                } else {
                    messageText.text = getConfirmationMessage(isEmailConfirmed)
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_white_24dp)
            setNavigationOnClickListener { navigateAway() }
        }
    }

    /**
     * Chooses the resource by provider and email state, then fills in the formatted end date; for
     * example, AMAZON with an unconfirmed email gives
     * amazon_subscription_free_trial_message_unconfirmed_email.
     */
    private fun getFreeTrialMessage(isEmailConfirmed: Boolean, freeTrialEndDate: String) =
        when (paymentManager.getIapProvider()) {
            // Every provider other than AMAZON, whatever its value, falls through to the general
            // texts.
            IapProvider.AMAZON -> {
                if (isEmailConfirmed) {
                    R.string.amazon_subscription_free_trial_message_confirmed_email
                } else {
                    R.string.amazon_subscription_free_trial_message_unconfirmed_email
                }
            }
            else -> {
                if (isEmailConfirmed) {
                    R.string.subscription_free_trial_message_confirmed_email
                } else {
                    R.string.subscription_free_trial_message_unconfirmed_email
                }
            }
        }.let { resId ->
            getString(resId, freeTrialEndDate)
        }

    /**
     * Makes the same four-way choice as getFreeTrialMessage, but uses fulfilled texts that take no
     * format arguments.
     */
    private fun getConfirmationMessage(isEmailConfirmed: Boolean) =
        when (paymentManager.getIapProvider()) {
            IapProvider.AMAZON -> {
                if (isEmailConfirmed) {
                    R.string.amazon_subscription_fulfilled_message_confirmed_email
                } else {
                    R.string.amazon_subscription_fulfilled_message_unconfirmed_email
                }
            }
            else -> {
                if (isEmailConfirmed) {
                    R.string.subscription_fulfilled_message_confirmed_email
                } else {
                    R.string.subscription_fulfilled_message_unconfirmed_email
                }
            }
        }.let(::getString)

    private fun navigateAway() {
        // With the Plus tab selected, the nav controller call runs first and the switch to the
        // Home tab is posted to the main looper, so the switch runs only after the current
        // callback returns; from any other tab, the exit action goes through the navigator.
        if (bottomNavController.isTabSelected(BottomNavMenu.PLUS)) {
            findNavController().g0()
            // switch to the home tab once the pending navigation has been handled
            Handler(Looper.getMainLooper()).post { navigateToHome() }
        } else {
            navigator.navigate(findNavController(), SubscriptionConfirmationFragmentDirections.actionExit())
        }
    }

    private fun navigateToHome() {
        bottomNavController.selectTab(BottomNavMenu.HOME, true)
    }
}

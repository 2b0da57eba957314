/*
 * Connects the Braze SDK to the app. It installs a listener that vets each in-app message before
 * display and turns messages marked for in-app review into events on a shared flow instead of
 * showing them. It also routes opened push notifications to a deeplink or to the app's own scheme.
 * subscribeToEvents installs both the listener and the push subscription, and registerActivity and
 * unregisterActivity attach or detach the message manager for a given activity.
 */
package app.braze.inappreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.braze.Braze
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener
import app.flags.FeatureFlag
import app.core2.isNotNullOrEmpty
import app.logging.delegateFor
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import de.renmezo.prirodor.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.features.FeatureFlags

class JoynBrazeManager(
    private val context: Context,
    private val manager: BrazeInAppMessageManager,
    private val featureFlags: FeatureFlags,
    private val braze: Braze
) {
    private val logger by delegateFor("JoynBrazeManager")
    /**
     * No replay, so a collector that starts later does not receive earlier review requests. The
     * extra buffer slot lets tryEmit succeed while a collector is still busy.
     */
    private val eventFlow: MutableSharedFlow<Unit> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1)

    /** Emits a new event each time an in-app message asks for the in-app review. */
    val events: SharedFlow<Unit> = eventFlow.asSharedFlow()

    private val inAppMessageListener = object : DefaultInAppMessageManagerListener() {
        // There are three outcomes: when the feature flag is off every message is discarded,
        // review-marked messages are discarded but signalled on the flow, and all others get the
        // default handling.
        override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
            if (!featureFlags.isEnabled(FeatureFlag.ENABLE_BRAZE_IN_APP_NOTIFICATIONS)) {
                return InAppMessageOperation.DISCARD
            }

            if (shouldSuppressMessage(inAppMessage)) {
                // The result of tryEmit is ignored, and with no replay an emission made while
                // nothing is collecting reaches no one.
                eventFlow.tryEmit(Unit)
                return InAppMessageOperation.DISCARD
            }

            return super.beforeInAppMessageDisplayed(inAppMessage)
        }
    }

    private fun handlePushEvent(event: BrazePushEvent) {
        // Only opened notifications lead to an action; received and deleted ones are ignored.
        when (event.eventType) {
            BrazePushEventType.NOTIFICATION_RECEIVED -> Unit
            BrazePushEventType.NOTIFICATION_OPENED -> {
                val deeplink = event.notificationPayload.deeplink
                openDeeplink(deeplink)
            }
            BrazePushEventType.NOTIFICATION_DELETED -> Unit
        }
    }

    private fun shouldSuppressMessage(message: IInAppMessage): Boolean {
        try {
            // Only messages whose extras hold the review key can be suppressed; the value goes
            // through String.toBoolean, so "TRUE" counts but "yes" or "1" gives false and the
            // message is shown normally.
            if (message.extras.containsKey(IAM_IN_APP_REVIEW_KEY)) {
                val isInAppReviewMessage = message.extras[IAM_IN_APP_REVIEW_KEY]?.toBoolean()

                logger.debug { "InAppReview:: metadata [${IAM_IN_APP_REVIEW_KEY} = $isInAppReviewMessage]" }
                return isInAppReviewMessage == true
            }
        } catch (e: Exception) {
            // A failure while reading extras is reported and the method falls back to false, so
            // the message is displayed rather than lost.
            logger.logInfo(e) { "Can't process InAppReview message" }
            ErrorReportRegistry.instance.report(ReviewFailureException(e))
        }

        return false
    }

    private fun openDeeplink(deeplink: String?) {
        if (deeplink.isNotNullOrEmpty()) {
            try {
                val deepLinkUri = Uri.parse(deeplink)
                // The scheme is checked with contains, ignoring case, so "https" and "HTTPS" both
                // get ACTION_VIEW, a scheme containing "joyn" gets the app's own deeplink action,
                // and any other scheme falls back to ACTION_VIEW.
                val intent = when {
                    deepLinkUri.scheme?.contains("https", ignoreCase = true) == true ->
                        Intent(Intent.ACTION_VIEW)

                    deepLinkUri.scheme?.contains("joyn", ignoreCase = true) == true ->
                        Intent(ACTION_DEEPLINK)

                    else ->
                        Intent(Intent.ACTION_VIEW)
                }

                // NEW_TASK is required because the intent is started from a plain Context rather
                // than an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = deepLinkUri
                context.startActivity(intent)
            } catch (ex: Exception) {
                "Unable to parse $deeplink to Uri".let {
                    ErrorReportRegistry.instance.report(WrappedErrorException(it, ex))
                    logger.logInfo(ex) { it }
                }
            }
        } else {
            // A null or empty deeplink opens the app's base scheme from resources instead.
            val deepLinkScheme = context.getString(R.string.deeplink_scheme_joyn)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(deepLinkScheme)

            try {
                // Failures such as no activity matching the intent are reported as minor and do
                // not crash.
                context.startActivity(intent)
            } catch (ex: Exception) {
                "Unable to find any activity that can handle `$deepLinkScheme` deeplink with ${Intent.ACTION_VIEW} action".let {
                    ErrorReportRegistry.instance.report(WrappedErrorException(it, ex))
                    logger.logInfo(ex) { it }
                }
            }
        }
    }

    /**
     * This must run before any message or push event is handled; until then the review flow never
     * emits.
     */
    fun subscribeToEvents() {
        manager.ensureSubscribedToInAppMessageEvents(context)
        manager.setCustomInAppMessageManagerListener(inAppMessageListener)
        braze.subscribeToPushNotificationEvents { event -> handlePushEvent(event) }
    }

    fun registerActivity(activity: Activity) {
        manager.registerInAppMessageManager(activity)
    }

    fun unregisterActivity(activity: Activity) {
        manager.unregisterInAppMessageManager(activity)
    }

    private class WrappedErrorException(message: String, cause: Throwable) :
        NonFatalReport.MinorReport(message, cause)

    private class ReviewFailureException(cause: Throwable) :
        NonFatalReport.MinorReport("Can't process InAppReview message", cause)

    companion object {
        /**
         * Message extras are looked up under this key, and the string is also used as the
         * breadcrumb name for review results.
         */
        private const val IAM_IN_APP_REVIEW_KEY = "in_app_review_aos"
        private const val ACTION_DEEPLINK = "de.ixviren.action.DEEPLINK"
    }
}

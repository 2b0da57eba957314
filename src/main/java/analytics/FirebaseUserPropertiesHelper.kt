package analytics

import app.session2.UserManager
import com.google.firebase.analytics.FirebaseAnalytics
import featureflags.AnonymousUserAttribute
import featureflags.PlusUserAttribute
import featureflags.VipUserAttribute

/**
 * Hands the current user's attributes (anonymous, VIP, Plus) to the analytics SDK as user
 * properties, under the ids the remote feature flags know them by. The splash calls [update] once
 * the session has been refreshed.
 */
class FirebaseUserPropertiesHelper(
    private val analytics: FirebaseAnalytics,
    private val userManager: UserManager,
) {
    fun update() {
        // Any state other than a registered one counts as anonymous, with VIP and Plus false.
        val registeredState = userManager.registeredState
        analytics.setUserProperty(AnonymousUserAttribute.id, (registeredState == null).toString())
        analytics.setUserProperty(VipUserAttribute.id, (registeredState?.isVip == true).toString())
        analytics.setUserProperty(PlusUserAttribute.id, (registeredState?.hasPlus == true).toString())
    }
}

package de.ixviren.mobile.app.myaccount.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.R

/**
 * Directions from the settings screens. The action classes are private, so callers only get
 * instances through the companion factories. Web page actions put their arguments under the keys
 * the web page screen reads ("title", "uri").
 */
class SettingsDirections private constructor() {

    private data class ActionWebpageFragment(
        private val title: String,
        private val uri: String,
        private val referer: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_webpageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", title)
                putString("uri", uri)
                if (referer != null) putString("referer", referer)
            }
    }

    private data class ActionCmpFragment(
        private val title: String,
        private val uri: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cmpFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", title)
                putString("cmp_url", uri)
            }
    }

    private data class ActionMyShopFragment(
        private val uri: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_myShopFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("uri", uri) }
    }

    companion object {
        fun actionWebpageFragment(title: String, uri: String = ""): NavDirections =
            ActionWebpageFragment(title, uri, null)

        /**
         * Opens [uri] from the web page screen, which takes a web address as its title and opens it outside the app;
         * [referer] is the link that led there.
         */
        fun actionsWebpageFragment(uri: String, referer: String): NavDirections =
            ActionWebpageFragment(uri, uri, referer)

        fun actionCmpFragment(title: String, uri: String): NavDirections = ActionCmpFragment(title, uri)

        fun toMyShop(uri: String): NavDirections = ActionMyShopFragment(uri)

        fun toLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment)

        fun toPaymentSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_paymentSettingsFragment)

        fun toDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_deleteAccountFragment)

        fun toFeedback(): NavDirections = ActionOnlyNavDirections(R.id.action_feedbackFragment)

        fun toRequestHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_requestHelpFragment)

        fun toNotificationSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_notificationSettingsFragment)

        fun toDiagnosisSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_diagnosisSettingsFragment)
    }
}

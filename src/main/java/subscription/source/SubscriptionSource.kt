/*
 * Names where a subscription is managed. Amazon has a fixed management deep link, while web and
 * Google Play each carry their own account link. All are parcelable and override toString with
 * short labels.
 */
package subscription.source

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SubscriptionSource : Parcelable {

    data object AmazonSource : SubscriptionSource() {
        val manageUrl: String get() = "amzn://apps/library/subscriptions"
        override fun toString() = "Amazon"
    }

    data class WebSource(val accountLink: String) : SubscriptionSource() {
        override fun toString() = "Web(accountLink=$accountLink)"
    }

    data class GooglePlaySource(val accountLink: String) : SubscriptionSource() {
        override fun toString() = "GooglePlay(accountLink=$accountLink)"
    }

    companion object
}

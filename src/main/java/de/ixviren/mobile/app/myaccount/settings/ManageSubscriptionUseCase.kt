package de.ixviren.mobile.app.myaccount.settings

import android.content.Context
import app.session2.SubscriptionPlatform
import app.session2.UserManager
import de.ixviren.foundation.result.JoynError
import results.Result2

/**
 * The account page's view of the user's subscription: the platform it was bought on, and for a
 * Google Play subscription the Play Store page that manages it.
 */
internal class ManageSubscriptionUseCase(
    private val userManager: UserManager,
    private val context: Context,
) {
    /** The platform of the current subscription; UNKNOWN without one. */
    fun getActiveSubscription(): SubscriptionPlatform =
        userManager.currentSubscription?.subscriptionPlatform ?: SubscriptionPlatform.UNKNOWN

    /** The Play Store's management page of the current subscription; an error when it has no store product. */
    suspend fun fetchSubscriptionUrl(): Result2<String> {
        val sku = userManager.currentSubscription?.storeProductId
            ?: return Result2.failure(JoynError.EmptyContent(IllegalStateException("No store product to manage")))
        return Result2.success("https://play.google.com/store/account/subscriptions?sku=$sku&package=${context.packageName}")
    }
}

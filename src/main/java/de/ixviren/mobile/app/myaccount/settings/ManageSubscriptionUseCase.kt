/*
 * Fetches the plus product to build the address of the store page that manages its subscription,
 * and tells which platform the current subscription runs on during a free trial.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.content.Context
import result.Result2
import app.session2.PlusProduct
import app.session2.PlusProductSource
import app.session2.UserManager

class ManageSubscriptionUseCase(
    private val context: Context,
    private val userSessionManager: UserManager,
    private val plusProductProvider: PlusProductSource
) {
    /**
     * The address names the product by its id and the app by the context's package name.
     */
    private fun createManageSubscriptionUrl(plusProduct: PlusProduct) =
        "https://play.google.com/store/account/subscriptions?sku=${plusProduct.id}&package=${context.packageName}"

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchSubscriptionUrl(): Result2<String> {
        val productResult = plusProductProvider.fetchPlusProduct()
        val error = productResult.error
        // The product's value is read only when the fetch reported no error; otherwise that error
        // is passed on.
        return if (error == null) {
            Result2.success(createManageSubscriptionUrl(productResult.value))
        } else {
            Result2.failure(error)
        }
    }


    /**
     * Null whenever the user has no free trial, even when a subscription exists.
     */
    fun getActiveSubscription() =
        if (userSessionManager.hasFreeTrial()) {
            userSessionManager.currentSubscription?.subscriptionPlatform
        } else {
            null
        }
}

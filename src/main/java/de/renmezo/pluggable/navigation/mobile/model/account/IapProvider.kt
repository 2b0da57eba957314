/*
 * A closed set of purchase providers: GooglePlay and Web each carry an account link, while Amazon
 * is a single object.
 */
package de.renmezo.pluggable.navigation.mobile.model.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class IapProvider : Parcelable {
    @Parcelize
    data class GooglePlay(val accountLink: String) : IapProvider()

    @Parcelize
    data class Web(val accountLink: String) : IapProvider()

    @Parcelize
    data object Amazon : IapProvider() {
        /**
         * Being a getter, it returns the same constant string on each read.
         */
        val subscriptionsUrl get() = "amzn://apps/library/subscriptions"
    }

    companion object
}

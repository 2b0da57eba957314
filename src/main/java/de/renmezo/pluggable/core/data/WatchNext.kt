/*
 * Parcelable watch-next contract; all four of its properties are nullable and may be absent.
 */
package de.renmezo.pluggable.core.data

import android.os.Parcelable

interface WatchNext : Parcelable {
    val isSubscriptionRequired: Boolean?
    val duration: Long?
    val label: String?
    val isRegistrationRequired: Boolean?
}

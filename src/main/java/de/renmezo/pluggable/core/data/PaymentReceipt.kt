/*
 * Holds one subscription purchase receipt as a Parcelable value, so it can pass through Bundles or
 * Intents; the provider may be null.
 */
package de.renmezo.pluggable.core.data

import android.os.Parcelable

import androidx.annotation.Keep

import de.ixviren.subscription.IapProvider

import kotlinx.parcelize.Parcelize

/**
 * Keep preserves the class and its property names during code shrinking.
 */
@Keep
@Parcelize
data class PaymentReceipt(
    val subscriptionId: String,
    val token: String,
    val failureTime: Long,
    val iapProvider: IapProvider?
) : Parcelable

/*
 * Converts subscription JSON pieces into core data objects and parses the purchase dates along the
 * way.
 */
@file:JvmName("SubscriptionJsonKt")

package de.renmezo.pluggable.middlewareclient.model

import de.renmezo.pluggable.core.data.j
import de.renmezo.pluggable.core.data.n

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun MppInfoJson.mapToMppInfo() = j(packageId, title)

/**
 * Each call builds its own formatter. The quoted Z is matched literally, so dates are read in the
 * default time zone, and an unparseable date throws ParseException.
 */
@Throws(ParseException::class)
fun PurchasedInfoJson.mapToPurchasedInfo() =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).let {
        n(
            packageId,
            subscriptionId,
            title,
            paymentMethod,
            currency,
            price,
            it.parse(expiryDate),
            it.parse(nextPaymentDate),
            recurringPaymentEnabled,
            isCancellable
        )
    }

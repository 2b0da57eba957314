/*
 * Fixes the channel cache lifetime at ten minutes, kept in milliseconds.
 */
package channel.repository

import java.util.concurrent.TimeUnit

private val EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(10)

fun getExpiryMillis() = EXPIRY_MILLIS

/*
 * Provides two reload intervals in milliseconds through getters: a short one of one minute and a
 * long one of five minutes.
 */
package editorial.lane

import java.util.concurrent.TimeUnit

private val longIntervalMillis = TimeUnit.MINUTES.toMillis(5)
private val shortIntervalMillis = TimeUnit.MINUTES.toMillis(1)

fun getShortIntervalMillis(): Long = shortIntervalMillis

fun getLongIntervalMillis(): Long = longIntervalMillis

/*
 * A function object that logs each throwable it receives through Timber.e, with a fixed
 * bitmap-cache message.
 */
package de.renmezo.playerpluggable.testapp.detail.series

import timber.log.Timber

internal object BitmapCacheErrorLogger: (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1, "Unable to save a bitmap into a cache.")
    }
}

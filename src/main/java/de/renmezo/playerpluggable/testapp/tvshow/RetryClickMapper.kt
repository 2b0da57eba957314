/*
 * Turns each retry click into the Retry intent for the view's intent stream.
 */
package de.renmezo.playerpluggable.testapp.tvshow

import io.reactivex.functions.Function

object RetryClickMapper : Function<Unit, TvShowIntent> {
    override fun apply(retryClick: Unit) = TvShowIntent.Retry
}

/*
 * Turns each share click into the Share intent for the view's intent stream.
 */
package de.renmezo.playerpluggable.testapp.tvshow

import io.reactivex.functions.Function

object ShareClickMapper : Function<Unit, TvShowIntent> {
    override fun apply(shareClick: Unit) = TvShowIntent.Share
}

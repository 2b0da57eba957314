/*
 * Wraps a live action as a no-argument function; each invoke passes the stored teaser cover to the
 * callback's onLiveClick.
 */
package de.renmezo.playerpluggable.testapp.editorial.adapter

import de.renmezo.playerpluggable.testapp.widget.HeroLaneView
import de.renmezo.pluggable.core.cover.TeaserCover

internal class CountDownClickCallback(
    private val callback: HeroLaneView.Callback,
    private val cover: TeaserCover
) : () -> Unit {
    override fun invoke() {
        callback.onLiveClick(cover)
    }

}

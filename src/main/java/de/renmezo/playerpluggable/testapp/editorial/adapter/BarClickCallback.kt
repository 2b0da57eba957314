/*
 * Wraps a play action as a no-argument function; each invoke passes the stored cover, the hero
 * data's cover and the vibrant color to onPlayClick.
 */
package de.renmezo.playerpluggable.testapp.editorial.adapter

import de.renmezo.playerpluggable.testapp.widget.HeroLaneView
import de.renmezo.pluggable.core.cover.PlayableCover
import hero.HeroLaneData

internal class BarClickCallback(
    private val callback: HeroLaneView.Callback,
    private val cover: PlayableCover,
    private val heroLaneData: HeroLaneData,
    private val vibrantColor: Int
) : () -> Unit {
    override fun invoke() {
        callback.onPlayClick(cover, heroLaneData.cover, vibrantColor)
    }

}

/*
 * Maps each Country to its PlayerMarket. The when has no else, so every Country needs its own
 * branch here.
 */
package de.ixviren.mobile.app.mediaplayer

import app.galtano.PlayerMarket as JoynMarket
import py.Country

internal fun Country.toJoynMarket(): JoynMarket = when (this) {
    Country.AUSTRIA -> JoynMarket.JOYN_AT
    Country.SWITZERLAND -> JoynMarket.JOYN_CH
    Country.GERMANY -> JoynMarket.JOYN_DE
}

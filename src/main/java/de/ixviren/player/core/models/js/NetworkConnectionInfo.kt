/*
 * Pairs a network type with its effective type in one immutable value.
 */
package de.ixviren.player.core.models.js

data class NetworkConnectionInfo(
    val networkType: NetworkType,
    val effectiveType: EffectiveType,
)

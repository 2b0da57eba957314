/*
 * Holds a single nullable somServerId, which PlayerAdsConfig wraps for the player's ads.
 */
package config.model

data class SomConfiguration(val somServerId: String?)

/*
 * Holds the player's ad settings, which consist of a single SomConfiguration.
 */
package config.model

data class PlayerAdsConfig(val somConfiguration: SomConfiguration)

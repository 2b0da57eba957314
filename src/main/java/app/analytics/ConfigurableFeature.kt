/*
 * Extends a feature with a configuration and optional, nullable settings.
 */
package app.analytics

import config.FeatureConfig
import settings.FeatureSettings

interface ConfigurableFeature : Feature2 {
    fun getConfig(): FeatureConfig

    fun getSettings(): FeatureSettings?
}

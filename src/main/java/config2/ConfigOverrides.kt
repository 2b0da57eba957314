/*
 * Holds optional service-image and fallback-screen values; both start null.
 */
package config2

import config.model.ConfigServiceImages
import config.model.InfoScreen

class ConfigOverrides {

    var serviceImages: ConfigServiceImages? = null
    var fallback: InfoScreen? = null
}

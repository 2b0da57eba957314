package config

/**
 * The settings the app starts with when none could be fetched: [config.model.AppConfigImpl] with nothing
 * set, which is what the config repository and AppStartupController fall back to.
 */
typealias DefaultAppConfig = config.model.AppConfigImpl

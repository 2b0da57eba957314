package config

/** The configuration a [app.analytics.ConfigurableFeature] always returns (its getConfig). */
interface FeatureConfig

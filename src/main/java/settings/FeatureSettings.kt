package settings

/** The optional settings of a [app.analytics.ConfigurableFeature] (its getSettings). */
interface FeatureSettings

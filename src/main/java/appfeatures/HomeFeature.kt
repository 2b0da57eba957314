package appfeatures

/** The home screen's flags, among [pluggableflags.PluggableFeatureFlag]. */
typealias HomeFeature = pluggableflags.PluggableFeatureFlag

package subscriptions

/** The subscription flags, among [coreflags.CoreFeatureFlag]. */
typealias SubscriptionFeature = coreflags.CoreFeatureFlag

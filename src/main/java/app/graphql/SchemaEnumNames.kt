package app.graphql

// The schema enums under the other names some builders give them...
typealias DurationUnits = DurationUnit2
typealias CheckCouponErrors = CheckCouponError
typealias OrderPreviewErrors = OrderPreviewError
typealias WebOrderErrors = WebOrderError
typealias ClipFeatureValueType = FeatureType
typealias Marking = MarkingType
typealias SubscriptionType = SubscriptionType2

// ...and under the names of the enum adapters that read them.
typealias EnumValueTwo = FeatureType
typealias EnumValue2 = FeatureType
typealias EnumValueFourteen = LicenseType
typealias EnumValue14 = LicenseType
typealias EnumValueThirteen = VideoQuality
typealias EnumValueEighteen = LiveStreamGroup

package app.adapters

// The same enum adapters under the names the generated response adapters use.
typealias ImageTypeAdapter = EnumValueSixAdapter
typealias VideoQualityAdapter = EnumValueThirteenAdapter
typealias LicenseTypeAdapter = EnumValueFourteenAdapter
typealias LiveStreamGroupAdapter = EnumValueEighteenAdapter
typealias VideoTypeAdapter = EnumValueFifteenAdapter
typealias LivestreamGroupAdapter = EnumValueEighteenAdapter
typealias StringScalarAdapter = StringScalarAdapter19
typealias FeatureAdapter = EnumValueTwoAdapter
typealias ProductTypeAdapter = StringScalarAdapter09
typealias CurrencyAdapter = StringScalarAdapter15

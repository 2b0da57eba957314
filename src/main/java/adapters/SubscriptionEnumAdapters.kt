package adapters

import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionPlatform
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

// The subscription enums' adapters under the names the user query adapters import from this package.
typealias StoreAdapter = app.adapters.EnumValueThreeAdapter
typealias SubscriptionTypeAdapter = app.adapters.EnumValueFiveAdapter
typealias SubscriptionStateAdapter = app.adapters.EnumValueOneAdapter
typealias ProviderAdapter = app.adapters.EnumValueNineAdapter

/** SubscriptionAppEnum as its raw string; an unknown value reads as UNKNOWN__. */
object AppAdapter : a_2<SubscriptionAppEnum> {
  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionAppEnum =
    SubscriptionAppEnum.fromRawValue(reader.H()!!)

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionAppEnum) {
    writer.I(value.rawValue)
  }
}

/** SubscriptionPlatform as its raw string; an unknown value reads as UNKNOWN__. */
object SubscriptionPlatformAdapter : a_2<SubscriptionPlatform> {
  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionPlatform =
    SubscriptionPlatform.safeValueOf(reader.H()!!)

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionPlatform) {
    writer.I(value.rawValue)
  }
}

package adapters

import app.graphql.AgeRating2
import app.graphql.AgeRatingSystem
import app.graphql.ExtraType
import app.graphql.PlaylistItemType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

// The schema's enum adapters under the names the fragment response adapters import from this package.
typealias ImageTypeAdapter = app.adapters.EnumValueSixAdapter
typealias VideoQualityAdapter = app.adapters.EnumValueThirteenAdapter
typealias LicenseTypeAdapter = app.adapters.EnumValueFourteenAdapter
typealias LiveStreamGroupAdapter = app.adapters.EnumValueEighteenAdapter
typealias LivestreamTypeAdapter = app.adapters.LivestreamTypeAdapter
typealias MarkerTypeAdapter = app.adapters.MarkerTypeAdapter
typealias MarkerType2Adapter = app.adapters.MarkerTypeAdapter

/** AgeRatingSystem as its raw string; an unknown value reads as UNKNOWN__. */
object AgeRatingSystem_ResponseAdapter : a_2<AgeRatingSystem> {
  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AgeRatingSystem =
    AgeRatingSystem.safeValueOf(reader.H()!!)

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: AgeRatingSystem) {
    writer.I(value.rawValue)
  }
}

/** The AgeRatingType enum (AgeRating2) as its raw string. */
object AgeRatingType_ResponseAdapter : a_2<AgeRating2> {
  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AgeRating2 =
    AgeRating2.fromRawValue(reader.H()!!)

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: AgeRating2) {
    writer.I(value.rawValue)
  }
}

/** ExtraType as its raw string. */
object ExtraTypeAdapter : a_2<ExtraType> {
  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ExtraType =
    ExtraType.fromRawValue(reader.H()!!)

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ExtraType) {
    writer.I(value.rawValue)
  }
}

/** PlaylistItemType as its raw string. */
object PlaylistItemTypeAdapter : a_2<PlaylistItemType> {
  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlaylistItemType =
    PlaylistItemType.fromRawValue(reader.H()!!)

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlaylistItemType) {
    writer.I(value.rawValue)
  }
}

/*
 * Converts the personalization-selection lane of the landing page query between JSON and its
 * model. Every field is optional: fromJson stores whichever of the five keys it meets, leaves the
 * rest null and never reports a missing field. The target link is a nested object decoded by
 * UrlTypeAdapter. toJson writes all five keys in RESPONSE_NAMES order, with explicit nulls for
 * absent values.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.BooleanScalarAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringScalarAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.nullable
import apollo.api.obj

object PromoBannerAdapter : Adapter<LandingPageQuery.OnStartPersonalizationSelectionLane> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): LandingPageQuery.OnStartPersonalizationSelectionLane {
    var headline: String? = null
    var description: String? = null
    var buttonLabel: String? = null
    var userHasSelectedItems: Boolean? = null
    var targetLink: LandingPageQuery.TargetLink2? = null
    // selectName maps each key to its index in RESPONSE_NAMES, so "buttonLabel" yields 2; any
    // other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> headline = StringScalarAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = StringScalarAdapter.fromJson(reader, customScalarAdapters)
        2 -> buttonLabel = StringScalarAdapter.fromJson(reader, customScalarAdapters)
        3 -> userHasSelectedItems = BooleanScalarAdapter.fromJson(reader, customScalarAdapters)
        // targetLink is wrapped in nullable, so a JSON null gives a null link instead of being
        // handed to UrlTypeAdapter.
        4 ->
            targetLink =
                nullable(obj(UrlTypeAdapter))
                    .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LandingPageQuery.OnStartPersonalizationSelectionLane(
        headline = headline,
        description = description,
        buttonLabel = buttonLabel,
        userHasSelectedItems = userHasSelectedItems,
        targetLink = targetLink
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LandingPageQuery.OnStartPersonalizationSelectionLane
  ) {
    writer.name("headline")
    StringScalarAdapter.toJson(writer, customScalarAdapters, value.headline)
    writer.name("description")
    StringScalarAdapter.toJson(writer, customScalarAdapters,
        value.description)
    writer.name("buttonLabel")
    StringScalarAdapter.toJson(writer, customScalarAdapters, value.buttonLabel)
    writer.name("userHasSelectedItems")
    BooleanScalarAdapter.toJson(writer, customScalarAdapters,
        value.userHasSelectedItems)
    writer.name("targetLink")
            nullable(obj(UrlTypeAdapter)).toJson(writer,
                customScalarAdapters, value.targetLink)
  }

  /**
   * The order here fixes the branch numbers in fromJson; toJson writes its keys in the same order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "headline",
    "description",
    "buttonLabel",
    "userHasSelectedItems",
    "targetLink"
  )
}

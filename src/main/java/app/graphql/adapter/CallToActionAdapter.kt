/*
 * Maps a StartPersonalizationLane to and from JSON. fromJson collects six fields keyed by their
 * index in RESPONSE_NAMES and builds the result when reader.b2 returns any other index. toJson
 * writes the fields back in list order, using the same adapter for each field as the reading side.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery.StartPersonalizationLane
import app.graphql.query.SingleBlockQuery.TargetLink
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object CallToActionAdapter : a_2<StartPersonalizationLane> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "headline",
    "description",
    "buttonLabel",
    "userHasSelectedItems",
    "targetLink"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): StartPersonalizationLane {
    var _id: String? = null
    var _headline: String? = null
    var _description: String? = null
    var _buttonLabel: String? = null
    var _userHasSelectedItems: Boolean? = null
    var _targetLink: TargetLink? = null
    
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> _headline = b_2.i.fromJson(reader, customScalarAdapters)
        2 -> _description = b_2.i.fromJson(reader, customScalarAdapters)
        3 -> _buttonLabel = b_2.i.fromJson(reader, customScalarAdapters)
        4 -> _userHasSelectedItems = b_2.l.fromJson(reader, customScalarAdapters)
        // targetLink is wrapped as b_2.b(b_2.c(LinkUrlAdapter)), and toJson builds the identical
        // chain, so changing one side means changing the other.
        5 -> _targetLink = b_2.b(b_2.c(LinkUrlAdapter)).fromJson(reader, customScalarAdapters)
        else ->  {
          // Only id is checked here. headline, description, buttonLabel, userHasSelectedItems and
          // targetLink go into the result as null when their index never came up; for example, a
          // response with just id and targetLink yields four null fields.
          if (_id == null) {
            pb.f_2.a(reader, "id")
          }
          return StartPersonalizationLane(
            id = _id,
            headline = _headline,
            description = _description,
            buttonLabel = _buttonLabel,
            userHasSelectedItems = _userHasSelectedItems,
            targetLink = _targetLink
          )
        }
      }
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: StartPersonalizationLane
  ) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("headline")
    b_2.i.toJson(writer, customScalarAdapters, value.headline)
    writer.G("description")
    b_2.i.toJson(writer, customScalarAdapters, value.description)
    writer.G("buttonLabel")
    b_2.i.toJson(writer, customScalarAdapters, value.buttonLabel)
    writer.G("userHasSelectedItems")
    b_2.l.toJson(writer, customScalarAdapters, value.userHasSelectedItems)
    writer.G("targetLink")
    b_2.b(b_2.c(LinkUrlAdapter)).toJson(writer, customScalarAdapters, value.targetLink)
  }
}

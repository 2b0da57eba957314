/*
 * Converts EpgFragment and its nested Image and Livestream between JSON and the data classes, with
 * one adapter object per type. Each fromJson loops over the reader's field names, matches each by
 * its position in RESPONSE_NAMES, stores the value in a nullable local and builds the class once
 * the loop ends. Each toJson writes the same names in list order. EpgFragment hands its images
 * list and livestream to the nested adapters, and Livestream reuses
 * LivestreamFragmentImpl_ResponseAdapter for its nested fragment.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.AccentColorScalar
import hh0.ImageType
import hh0.LiveLaneBinding
import ih0.SettingsBaseFragment
import o9.Adapters
import o9.CustomScalarAdapters
import o9.EpgNowIntent
import s9.DesignTokens
import s9.EasyTracker2
import java.io.IOException

object EpgFragmentImpl_ResponseAdapter {
  object EpgFragment  : EpgNowIntent<de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment> {
    /**
     * The order of entries here sets the indices that the when branches in fromJson expect, so
     * reordering entries without renumbering the branches assigns values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "startDate",
        "endDate",
        "images",
        "title",
        "secondaryTitle",
        "livestream"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: DesignTokens, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment {
      var id: String? = null
      var startDate: Long? = null
      var endDate: Long? = null
      var images: List<de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Image?>? = null
      var title: String? = null
      var secondaryTitle: String? = null
      var livestream: de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Livestream? = null
      // Fields may arrive in any order because each one is dispatched by its index, and a repeated
      // name overwrites the earlier value. For example, a selectName result of 3 reads the images
      // array, and any result outside 0 to 6 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
          // startDate and endDate are decoded by the custom scalar adapter registered under
          // LiveLaneBinding.type, and its result is stored as a Long.
          1 -> startDate = customScalarAdapters.adapter(LiveLaneBinding.type).fromJson(reader, customScalarAdapters)
          2 -> endDate = customScalarAdapters.adapter(LiveLaneBinding.type).fromJson(reader, customScalarAdapters)
          // The list itself is required but each element may be null, and each non-null element is
          // decoded by the Image adapter below.
          3 -> images = Adapters.list(Adapters.nullable(Adapters.obj(Image, false))).fromJson(reader, customScalarAdapters)
          4 -> title = Adapters.string.fromJson(reader, customScalarAdapters)
          5 -> secondaryTitle = Adapters.nullableString.fromJson(reader, customScalarAdapters)
          6 -> livestream = Adapters.nullable(Adapters.obj(Livestream, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields use !!, so a response missing id, startDate, endDate, images or title
      // throws a NullPointerException here, while secondaryTitle and livestream stay null when
      // absent.
      return de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment(
          id = id!!,
          startDate = startDate!!,
          endDate = endDate!!,
          images = images!!,
          title = title!!,
          secondaryTitle = secondaryTitle,
          livestream = livestream
      )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: EasyTracker2,
        customScalarAdapters: CustomScalarAdapters,
        value: de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment
    ) {
      // writeName is called for all seven names in RESPONSE_NAMES order, even when secondaryTitle
      // or livestream is null.
      writer.writeName("id")
      Adapters.string.toJson(writer, customScalarAdapters, value.id)
      writer.writeName("startDate")
      customScalarAdapters.adapter(LiveLaneBinding.type).toJson(writer, customScalarAdapters, value.startDate)
      writer.writeName("endDate")
      customScalarAdapters.adapter(LiveLaneBinding.type).toJson(writer, customScalarAdapters, value.endDate)
      writer.writeName("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image, false))).toJson(writer,
          customScalarAdapters, value.images)
      writer.writeName("title")
      Adapters.string.toJson(writer, customScalarAdapters, value.title)
      writer.writeName("secondaryTitle")
      Adapters.nullableString.toJson(writer, customScalarAdapters, value.secondaryTitle)
      writer.writeName("livestream")
      Adapters.nullable(Adapters.obj(Livestream, true)).toJson(writer, customScalarAdapters,
          value.livestream)
    }
  }

  object Image  : EpgNowIntent<de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "url",
        "accentColor"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: DesignTokens, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Image {
      var type: ImageType? = null
      var url: String? = null
      var accentColor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The ImageType value is read and written through SettingsBaseFragment, while
          // accentColor goes through the custom scalar adapter registered under
          // AccentColorScalar.type.
          0 -> type = SettingsBaseFragment.fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.string.fromJson(reader, customScalarAdapters)
          2 -> accentColor = customScalarAdapters.adapter(AccentColorScalar.type).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All three image fields are required, so a missing one throws a NullPointerException on its
      // !!.
      return de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Image(
          type = type!!,
          url = url!!,
          accentColor = accentColor!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: EasyTracker2,
        customScalarAdapters: CustomScalarAdapters,
        value: de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Image
    ) {
      writer.writeName("type")
      SettingsBaseFragment.toJson(writer, customScalarAdapters, value.type)
      writer.writeName("url")
      Adapters.string.toJson(writer, customScalarAdapters, value.url)
      writer.writeName("accentColor")
      customScalarAdapters.adapter(AccentColorScalar.type).toJson(writer, customScalarAdapters,
          value.accentColor)
    }
  }

  object Livestream  : EpgNowIntent<de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Livestream> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: DesignTokens, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Livestream {
      var __typename: String? = null
      // Only __typename is collected here, and any selectName result other than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the LivestreamFragment adapter read the same object from its start, so the
      // nested fragment is built from fields this loop passed over.
      reader.rewind()
      val `livestreamFragment` =
          LivestreamFragmentImpl_ResponseAdapter.LivestreamFragment.fromJson(reader,
              customScalarAdapters)
      return de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Livestream(
          __typename = __typename!!,
          livestreamFragment = livestreamFragment
      )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: EasyTracker2,
        customScalarAdapters: CustomScalarAdapters,
        value: de.renmezo.pluggable.graphql.fragments.fragment.EpgFragment.Livestream
    ) {
      writer.writeName("__typename")
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)
      // The nested fragment is written without a name of its own, directly after __typename, so
      // both end up in one JSON object.
      LivestreamFragmentImpl_ResponseAdapter.LivestreamFragment.toJson(writer,
          customScalarAdapters,
          value.livestreamFragment)
    }
  }
}

/*
 * Converts LivestreamFragment and its nested LiveStreamLogo, Brand and Logo values between Apollo
 * JSON streams and Kotlin objects. Each adapter's fromJson matches incoming keys against its
 * RESPONSE_NAMES and keeps the values in nullable locals until the object is built. Its toJson
 * writes the fields back in that same list order. The outer adapter hands liveStreamLogo and brand
 * to the nested adapters through obj(), and Brand does the same for logo. Logo's accentColor goes
 * through the custom scalar adapter that CustomScalarAdapters holds for ColorType.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import types.ColorType
import types.ImageType
import types.Marking
import types.Quality
import typeadapters.ImageTypeAdapter
import typeadapters.MarkingAdapter
import typeadapters.QualityAdapter
import apollo.Adapter
import apollo.CustomScalarAdapters
import apollo.NullableIntAdapter
import apollo.NullableStringAdapter
import apollo.StringAdapter
import apollo.list
import apollo.nullable
import apollo.obj
import apollojson.JsonReader
import apollojson.JsonWriter

// JSON adapters for LivestreamFragment and its nested objects.
internal object LivestreamFragmentImpl_ResponseAdapter {
  internal object LivestreamFragment : Adapter<
      de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment> {

    /**
     * selectName returns a key's index in this list, and the when branches below are numbered to
     * match it. Reordering the list without renumbering them would put values into the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "markings",
      "quality",
      "liveStreamLogo",
      "brand",
      "gracenoteId",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment {
      // Every local starts as null, so a key absent from the JSON stays null. For required fields
      // that null is caught by the !! checks at construction.
      var _id: String? = null
      var _markings: List<Marking?>? = null
      var _quality: Quality? = null
      var _liveStreamLogo: de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.LiveStreamLogo? = null
      var _brand: de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Brand? = null
      var _gracenoteId: String? = null
      // Reads keys one at a time until selectName yields something other than 0 through 5, which
      // ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers read inside out: the whole field may be null, and each list entry may be
          // null. JSON null gives null, and [null, X] gives a two-entry list whose first entry is
          // null.
          1 -> _markings = MarkingAdapter.nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _quality = QualityAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Unlike brand, this is not wrapped in nullable(), so the field is treated as required.
          3 -> _liveStreamLogo = LiveStreamLogo.obj().fromJson(reader, customScalarAdapters)
          4 -> _brand = Brand.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _gracenoteId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the id or liveStreamLogo key was never seen, its !! throws NullPointerException.
      // Nullable fields simply pass through as null.
      return de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment(
        id = _id!!,
        markings = _markings,
        quality = _quality,
        liveStreamLogo = _liveStreamLogo!!,
        brand = _brand,
        gracenoteId = _gracenoteId
      )
    }

    /**
     * Writes only the six name/value pairs; the braces around them come from whoever calls this,
     * as the obj() wrappers do for the nested adapters. Null optional fields are still written, as
     * JSON null through the nullable adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("markings")
      MarkingAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.markings)
      writer.name("quality")
      QualityAdapter.nullable().toJson(writer, customScalarAdapters, value.quality)
      writer.name("liveStreamLogo")
      LiveStreamLogo.obj().toJson(writer, customScalarAdapters, value.liveStreamLogo)
      writer.name("brand")
      Brand.obj().nullable().toJson(writer, customScalarAdapters, value.brand)
      writer.name("gracenoteId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gracenoteId)
    }
  }

  /**
   * Handles the logo object, whose single field url is required.
   */
  internal object LiveStreamLogo : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.LiveStreamLogo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.LiveStreamLogo {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without url makes this throw NullPointerException.
      return de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.LiveStreamLogo(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.LiveStreamLogo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes brand data: id, logo and title are required, and logoOpacity may be null.
   */
  internal object Brand : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "logo",
      "title",
      "logoOpacity",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Brand {
      var _id: String? = null
      var _logo: de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Logo? = null
      var _title: String? = null
      var _logoOpacity: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _logo = Logo.obj().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // JSON null or an absent key both leave logoOpacity as null.
          3 -> _logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, logo or title throws NullPointerException here.
      return de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Brand(
        id = _id!!,
        logo = _logo!!,
        title = _title!!,
        logoOpacity = _logoOpacity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Brand
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo.obj().toJson(writer, customScalarAdapters, value.logo)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logoOpacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * Handles the nested logo image: url, an ImageType and an accent color, all three required.
   */
  internal object Logo : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "type",
      "accentColor",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Logo {
      var _url: String? = null
      var _type: ImageType? = null
      var _accentColor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          // accentColor is decoded by the adapter that CustomScalarAdapters returns for
          // ColorType.type, so that registry, not this file, sets its format. It is typed here as
          // String.
          2 -> _accentColor =
              customScalarAdapters.responseAdapterFor<String>(ColorType.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each of the three fields must have appeared in the JSON, or its !! throws.
      return de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Logo(
        url = _url!!,
        type = _type!!,
        accentColor = _accentColor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.LivestreamFragment.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("accentColor")
      // Uses the same ColorType lookup as fromJson, so a value written here can be read back by
      // this adapter.
      customScalarAdapters.responseAdapterFor<String>(ColorType.type).toJson(writer, customScalarAdapters,
          value.accentColor)
    }
  }
}

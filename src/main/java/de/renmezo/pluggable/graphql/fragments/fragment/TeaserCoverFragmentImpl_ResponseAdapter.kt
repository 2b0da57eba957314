/*
 * Converts a teaser cover and its nested teaser images, brands, livestreams and logos between JSON
 * and the fragment's Kotlin classes, in both directions. Each nested class has its own adapter
 * object. Its fromJson matches the reader's field names against a fixed RESPONSE_NAMES list, and
 * its toJson writes the same names back in that order. The TeaserCoverFragment adapter calls
 * TeaserImage and TeaserBrand, and TeaserBrand calls Livestream and Logo. Each is wrapped in obj()
 * and, where the field allows, in nullable() and list(). The CustomScalarAdapters argument is
 * passed down unchanged and decides how custom scalar fields are decoded and encoded.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import type.AccentColor
import type.ImageType
import type.LiveLaneBinding
import type.LiveStreamGroup
import type.Marking
import type.Quality

import adapter.SettingsBaseFragment
import adapter.LiveStreamGroupAdapter
import adapter.MarkingAdapter
import adapter.QualityAdapter

import java.io.IOException

import api.Adapter
import api.CustomScalarAdapters
import api.NullableBooleanAdapter
import api.NullableIntAdapter
import api.NullableStringAdapter
import api.StringAdapter
import api.list
import api.nullable
import api.obj

import json.JsonReader
import json.JsonWriter

/**
 * The adapter objects keep no per-call state; their only field is a fixed name list, so the same
 * instances serve every read and write.
 */
object TeaserCoverFragmentImpl_ResponseAdapter {
  object TeaserCoverFragment : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment> {
    /**
     * A name's position in this list is the index that selectName returns, so the numbered
     * branches in fromJson must follow this order. For example, "keywords" is at index 7 and lands
     * in _keywords through branch 7. Inserting a name without renumbering the branches would send
     * values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "description",
        "relatedPathText",
        "relatedPath",
        "path",
        "information",
        "keywords",
        "teaserImages",
        "teaserStartDate",
        "teaserEndDate",
        "teaserBrands"
    )

    /**
     * Fields are accepted in any order, and each recognised name fills one local; a repeated name
     * overwrites the earlier value. The loop stops as soon as selectName returns anything other
     * than 0 to 11. Required fields are checked only after the loop, so a missing one fails later,
     * at construction.
     */
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment {
      // Every local starts as null. For optional fields, this means an absent key and an explicit
      // JSON null give the same result.
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _relatedPathText: String? = null
      var _relatedPath: String? = null
      var _path: String? = null
      var _information: String? = null
      var _keywords: List<String?>? = null
      var _teaserImages: List<de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserImage?>? = null
      var _teaserStartDate: Long? = null
      var _teaserEndDate: Long? = null
      var _teaserBrands: List<de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserBrand?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and title are read with the non-null StringAdapter, so they are treated as
          // required.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _relatedPathText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _relatedPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _information = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself must be present, but its entries may be null, which matches
          // List<String?>. For example, ["news", null] is accepted.
          7 -> _keywords = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          // Each image is read through obj() around the TeaserImage adapter. nullable() lets
          // individual entries be null, while the list itself stays required.
          8 -> _teaserImages =
              TeaserImage.obj().nullable().list().fromJson(reader, customScalarAdapters)
          // Both teaser dates use the Long adapter registered under LiveLaneBinding.type. It is
          // looked up from the passed CustomScalarAdapters on every read, and nullable() lets the
          // value be null.
          9 -> _teaserStartDate =
              customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.type).nullable().fromJson(reader, customScalarAdapters)
          10 -> _teaserEndDate =
              customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.type).nullable().fromJson(reader, customScalarAdapters)
          11 -> _teaserBrands =
              TeaserBrand.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If id, title, keywords, teaserImages or teaserBrands never arrived, the matching !! throws
      // a NullPointerException here. For example, an empty object fails on id first; the optional
      // fields simply stay null.
      return de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment(
          id = _id!!,
          title = _title!!,
          description = _description,
          relatedPathText = _relatedPathText,
          relatedPath = _relatedPath,
          path = _path,
          information = _information,
          keywords = _keywords!!,
          teaserImages = _teaserImages!!,
          teaserStartDate = _teaserStartDate,
          teaserEndDate = _teaserEndDate,
          teaserBrands = _teaserBrands!!
      )
    }


    /**
     * Writes all twelve fields in RESPONSE_NAMES order, each through the same adapter chain that
     * fromJson uses for it, so the two directions stay symmetric. Only names and values are
     * written, so the caller must open the enclosing JSON object beforehand and close it
     * afterwards.
     */
    @Throws(IOException::class)
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      // The name is written even when the value is null; the null is handed to
      // NullableStringAdapter rather than the key being skipped.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("relatedPathText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedPathText)
      writer.name("relatedPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedPath)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("information")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.information)
      writer.name("keywords")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.keywords)
      writer.name("teaserImages")
      TeaserImage.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.teaserImages)
      writer.name("teaserStartDate")
      // Uses the same LiveLaneBinding.type scalar lookup as fromJson, so whichever
      // CustomScalarAdapters is passed in decides the encoded form.
      customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.type).nullable().toJson(writer,
          customScalarAdapters, value.teaserStartDate)
      writer.name("teaserEndDate")
      customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.type).nullable().toJson(writer,
          customScalarAdapters, value.teaserEndDate)
      writer.name("teaserBrands")
      TeaserBrand.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.teaserBrands)
    }
  }

  /**
   * Reads and writes one teaser image, whose three fields are all required.
   */
  object TeaserImage : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "accentColor",
        "type",
        "url"
    )

    /**
     * A missing accentColor, type or url makes the matching !! throw at construction, after the
     * whole object has been consumed.
     */
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserImage {
      var _accentColor: String? = null
      var _type: ImageType? = null
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // accentColor is decoded to a String by the custom scalar adapter registered under
          // AccentColor.type. Unlike the dates, it is not wrapped in nullable().
          0 -> _accentColor =
              customScalarAdapters.responseAdapterFor<String>(AccentColor.type).fromJson(reader, customScalarAdapters)
          // The image type is decoded into an ImageType by SettingsBaseFragment, and the same
          // adapter writes it back in toJson.
          1 -> _type = SettingsBaseFragment.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserImage(
          accentColor = _accentColor!!,
          type = _type!!,
          url = _url!!
      )
    }

    /**
     * Mirrors fromJson field for field, using the AccentColor.type scalar lookup and
     * SettingsBaseFragment again.
     */
    @Throws(IOException::class)
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserImage,
    ) {
      writer.name("accentColor")
      customScalarAdapters.responseAdapterFor<String>(AccentColor.type).toJson(writer, customScalarAdapters,
          value.accentColor)
      writer.name("type")
      SettingsBaseFragment.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes one teaser brand, including its optional livestream and its required logo.
   */
  object TeaserBrand : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserBrand> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "livestream",
        "logo",
        "hasVodContent",
        "title",
        "logoOpacity"
    )

    /**
     * id, logo and title are required and checked with !! after the loop. livestream,
     * hasVodContent and logoOpacity may be absent or null.
     */
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserBrand {
      var _id: String? = null
      var _livestream: de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Livestream? = null
      var _logo: de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Logo? = null
      var _hasVodContent: Boolean? = null
      var _title: String? = null
      var _logoOpacity: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // livestream is wrapped in nullable(), so it may be null. The logo on the next line is
          // read through obj() alone, so a null logo is not accepted as an empty value.
          1 -> _livestream = Livestream.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _logo = Logo.obj().fromJson(reader, customScalarAdapters)
          3 -> _hasVodContent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // logoOpacity is an optional Int; no range check is applied to it here.
          5 -> _logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserBrand(
          id = _id!!,
          livestream = _livestream,
          logo = _logo!!,
          hasVodContent = _hasVodContent,
          title = _title!!,
          logoOpacity = _logoOpacity
      )
    }

    /**
     * Writes the six fields in RESPONSE_NAMES order. The livestream is passed through its nullable
     * wrapper even when it is null.
     */
    @Throws(IOException::class)
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.TeaserBrand,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("livestream")
      Livestream.obj().nullable().toJson(writer, customScalarAdapters,
          value.livestream)
      writer.name("logo")
      Logo.obj().toJson(writer, customScalarAdapters, value.logo)
      writer.name("hasVodContent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVodContent)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logoOpacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * Reads and writes a brand's livestream, where most fields are optional.
   */
  object Livestream : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Livestream> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "liveStreamGroups",
        "agofCode",
        "title",
        "quality",
        "markings"
    )

    /**
     * Only id and title are required here; the other four fields may stay null.
     */
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Livestream {
      var _id: String? = null
      var _liveStreamGroups: List<LiveStreamGroup?>? = null
      var _agofCode: String? = null
      var _title: String? = null
      var _quality: Quality? = null
      var _markings: List<Marking?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable().list().nullable() chain accepts a null list as well as null entries:
          // null, [] and [null] are all read. teaserImages differs, because there the list itself
          // is required.
          1 -> _liveStreamGroups =
              LiveStreamGroupAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _agofCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // quality is decoded into a Quality by QualityAdapter, with nullable() letting it be
          // null.
          4 -> _quality = QualityAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _markings = MarkingAdapter.nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Livestream(
          id = _id!!,
          liveStreamGroups = _liveStreamGroups,
          agofCode = _agofCode,
          title = _title!!,
          quality = _quality,
          markings = _markings
      )
    }

    /**
     * Uses the same adapter chains as fromJson, so a null list or null entries are written as they
     * are held.
     */
    @Throws(IOException::class)
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Livestream,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("liveStreamGroups")
      LiveStreamGroupAdapter.nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.liveStreamGroups)
      writer.name("agofCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("quality")
      QualityAdapter.nullable().toJson(writer, customScalarAdapters, value.quality)
      writer.name("markings")
      MarkingAdapter.nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.markings)
    }
  }

  /**
   * Reads and writes a brand logo, whose colour and url are both required.
   */
  object Logo : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "accentColor",
        "url"
    )

    /**
     * Uses the same AccentColor.type scalar adapter as TeaserImage. A missing accentColor or url
     * throws at construction.
     */
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Logo {
      var _accentColor: String? = null
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accentColor =
              customScalarAdapters.responseAdapterFor<String>(AccentColor.type).fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Logo(
          accentColor = _accentColor!!,
          url = _url!!
      )
    }

    /**
     * Writes accentColor and then url, the order of RESPONSE_NAMES.
     */
    @Throws(IOException::class)
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.TeaserCoverFragment.Logo,
    ) {
      writer.name("accentColor")
      customScalarAdapters.responseAdapterFor<String>(AccentColor.type).toJson(writer, customScalarAdapters,
          value.accentColor)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

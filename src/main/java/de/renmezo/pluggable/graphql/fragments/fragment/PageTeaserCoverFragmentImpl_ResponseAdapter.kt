/*
 * Converts between a streaming reader/writer pair and the PageTeaserCoverFragment model, including
 * its nested TeaserImage, TeaserBrand, Logo and Livestream types, with one b_2 object for each
 * model type. Each fromJson passes its RESPONSE_NAMES list to reader.u1 and acts on the returned
 * index until the index matches no branch. It then builds the model and forces the fields it
 * treats as required with !!. Each toJson emits the same keys in the same order, using the same
 * adapter per field. The top-level adapter calls into TeaserImage and TeaserBrand, and TeaserBrand
 * calls into Livestream and Logo. No state is shared between calls: every read keeps its values in
 * local variables.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import schematypes.DateTime
import schematypes.HexColor
import schematypes.ImageType
import schematypes.LiveStreamGroup
import schematypes.Marking
import schematypes.Quality
import schemaadapters.ImageTypeAdapter
import schemaadapters.LiveStreamGroupAdapter
import schemaadapters.MarkingAdapter
import schemaadapters.QualityAdapter
import o9.b_2
import o9.d_2
import o9.z_2
import s9.f_2
import s9.g_2

/**
 * Groups the five adapter objects. The nested ones are passed by name into the composed adapters
 * of their parents, so renaming one means updating every d_2.d call that names it.
 */
object PageTeaserCoverFragmentImpl_ResponseAdapter {
  object PageTeaserCoverFragment : b_2<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment> {
    /**
     * The position of each name is the index that fromJson's when matches on. For example,
     * "teaserImages" sits at index 8 and so fills _teaserImages. Inserting or reordering names
     * without renumbering the branches would send values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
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
      "teaserBrands",
      "label"
    )

    /**
     * Every local starts as null, so a key the reader never reports leaves its field null until
     * the checks at construction.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _relatedPathText: String? = null
      var _relatedPath: String? = null
      var _path: String? = null
      var _information: String? = null
      var _keywords: List<String?>? = null
      var _teaserImages: List<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserImage?>? = null
      var _teaserStartDate: Long? = null
      var _teaserEndDate: Long? = null
      var _teaserBrands: List<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserBrand?>? = null
      var _label: String? = null

      // Indices 0 to 12 each read one field. Any other value returned by reader.u1 takes the else
      // branch and ends the loop. If the same index comes back twice, the later read replaces the
      // earlier value.
      while(true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> _id = d_2.a.fromJson(reader, customScalarAdapters)
          1 -> _title = d_2.a.fromJson(reader, customScalarAdapters)
          2 -> _description = d_2.i.fromJson(reader, customScalarAdapters)
          3 -> _relatedPathText = d_2.i.fromJson(reader, customScalarAdapters)
          4 -> _relatedPath = d_2.i.fromJson(reader, customScalarAdapters)
          5 -> _path = d_2.i.fromJson(reader, customScalarAdapters)
          6 -> _information = d_2.i.fromJson(reader, customScalarAdapters)
          // Elements are typed String?, so individual null keywords are kept, but the list itself
          // is forced non-null when the model is built.
          7 -> _keywords = d_2.a(d_2.i).fromJson(reader, customScalarAdapters)
          // Hands the TeaserImage object below to the d_2.d, d_2.b, d_2.a chain, so each list
          // element is read by TeaserImage.fromJson's rules, including its own required fields.
          8 -> _teaserImages =
              d_2.a(d_2.b(d_2.d<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserImage>(TeaserImage, false, 1, null))).fromJson(reader, customScalarAdapters)
          // Both dates use the adapter that customScalarAdapters returns for DateTime.scalarType,
          // typed as Long. The result is stored as Long? and is not forced, so an absent date
          // stays null.
          9 -> _teaserStartDate = d_2.b(customScalarAdapters.g<Long>(DateTime.scalarType)).fromJson(reader, customScalarAdapters)
          10 -> _teaserEndDate = d_2.b(customScalarAdapters.g<Long>(DateTime.scalarType)).fromJson(reader, customScalarAdapters)
          11 -> _teaserBrands =
              d_2.a(d_2.b(d_2.d<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserBrand>(TeaserBrand, false, 1, null))).fromJson(reader, customScalarAdapters)
          12 -> _label = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Five fields are forced with !!: id, title, keywords, teaserImages and teaserBrands. If any
      // of them is still null, a NullPointerException is thrown before the constructor runs. The
      // other eight fields pass null through unchanged.
      return de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment(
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
        teaserBrands = _teaserBrands!!,
        label = _label
      )
    }

    /**
     * Passes all 13 keys to writer.v0 in RESPONSE_NAMES order, including keys whose values are
     * null. Each key is followed by the same adapter expression fromJson uses for that field, so
     * changing a field's adapter on one side only breaks the round trip.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment,
    ) {
      writer.v0("id")
      d_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("title")
      d_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.v0("description")
      d_2.i.toJson(writer, customScalarAdapters, value.description)
      writer.v0("relatedPathText")
      d_2.i.toJson(writer, customScalarAdapters, value.relatedPathText)
      writer.v0("relatedPath")
      d_2.i.toJson(writer, customScalarAdapters, value.relatedPath)
      writer.v0("path")
      d_2.i.toJson(writer, customScalarAdapters, value.path)
      writer.v0("information")
      d_2.i.toJson(writer, customScalarAdapters, value.information)
      writer.v0("keywords")
      d_2.a(d_2.i).toJson(writer, customScalarAdapters, value.keywords)
      writer.v0("teaserImages")
      d_2.a(d_2.b(d_2.d<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserImage>(TeaserImage, false, 1, null))).toJson(writer, customScalarAdapters, value.teaserImages)
      writer.v0("teaserStartDate")
      d_2.b(customScalarAdapters.g<Long>(DateTime.scalarType)).toJson(writer, customScalarAdapters, value.teaserStartDate)
      writer.v0("teaserEndDate")
      d_2.b(customScalarAdapters.g<Long>(DateTime.scalarType)).toJson(writer, customScalarAdapters, value.teaserEndDate)
      writer.v0("teaserBrands")
      d_2.a(d_2.b(d_2.d<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserBrand>(TeaserBrand, false, 1, null))).toJson(writer, customScalarAdapters, value.teaserBrands)
      writer.v0("label")
      d_2.i.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Reads and writes one element of teaserImages. All three of its fields are required.
   */
  object TeaserImage : b_2<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "accentColor",
      "type",
      "url"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserImage {
      var _accentColor: String? = null
      var _type: ImageType? = null
      var _url: String? = null

      while(true) {
        when (reader.u1(RESPONSE_NAMES)) {
          // Reads accentColor through the adapter that customScalarAdapters returns for
          // HexColor.scalarType, typed as String. The same lookup is used in toJson and in Logo.
          0 -> _accentColor = customScalarAdapters.g<String>(HexColor.scalarType)
              .fromJson(reader, customScalarAdapters)
          // The type field goes through ImageTypeAdapter and yields an ImageType value, not a raw
          // string.
          1 -> _type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are forced with !!, so a missing accentColor, type or url throws
      // NullPointerException and fails the enclosing teaserImages read as well.
      return de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserImage(
        accentColor = _accentColor!!,
        type = _type!!,
        url = _url!!
      )
    }

    /**
     * Writes accentColor, type and url in RESPONSE_NAMES order, using the same adapters as
     * fromJson.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserImage,
    ) {
      writer.v0("accentColor")
      customScalarAdapters.g<String>(HexColor.scalarType).toJson(writer, customScalarAdapters, value.accentColor)
      writer.v0("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.v0("url")
      d_2.a.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes one element of teaserBrands, delegating livestream to Livestream and logo to
   * Logo.
   */
  object TeaserBrand : b_2<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserBrand> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "livestream",
      "logo",
      "hasVodContent",
      "title",
      "logoOpacity"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserBrand {
      var _id: String? = null
      var _livestream: de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Livestream? = null
      var _logo: de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Logo? = null
      var _hasVodContent: Boolean? = null
      var _title: String? = null
      var _logoOpacity: Int? = null

      while(true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> _id = d_2.a.fromJson(reader, customScalarAdapters)
          // livestream wraps the Livestream adapter in d_2.b and stays nullable. logo uses the
          // bare d_2.d call and is forced at construction, so the two nested objects differ in
          // whether they may be absent.
          1 -> _livestream = d_2.b(d_2.d<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Livestream>(Livestream, false, 1, null)).fromJson(reader, customScalarAdapters)
          2 -> _logo = d_2.d<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Logo>(Logo, false, 1, null).fromJson(reader, customScalarAdapters)
          3 -> _hasVodContent = d_2.l.fromJson(reader, customScalarAdapters)
          4 -> _title = d_2.a.fromJson(reader, customScalarAdapters)
          // logoOpacity is read as Int? and passed through without a check, so null reaches the
          // model unchanged.
          5 -> _logoOpacity = d_2.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, logo and title are forced with !!. livestream, hasVodContent and logoOpacity keep null
      // when absent.
      return de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserBrand(
        id = _id!!,
        livestream = _livestream,
        logo = _logo!!,
        hasVodContent = _hasVodContent,
        title = _title!!,
        logoOpacity = _logoOpacity
      )
    }

    /**
     * Mirrors fromJson key for key. livestream and logo keep their differing adapter chains, so
     * both directions agree on which of them may be null.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.TeaserBrand,
    ) {
      writer.v0("id")
      d_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("livestream")
      d_2.b(d_2.d<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Livestream>(Livestream, false, 1, null)).toJson(writer, customScalarAdapters, value.livestream)
      writer.v0("logo")
      d_2.d<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Logo>(Logo, false, 1, null).toJson(writer, customScalarAdapters, value.logo)
      writer.v0("hasVodContent")
      d_2.l.toJson(writer, customScalarAdapters, value.hasVodContent)
      writer.v0("title")
      d_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.v0("logoOpacity")
      d_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * Holds the accent colour and url for a brand logo. Both are required, so a Logo missing either
   * key throws when it is built.
   */
  object Logo : b_2<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "accentColor",
      "url"
    )

    /**
     * Reads accentColor through the HexColor entry of customScalarAdapters and url as a String,
     * breaking on any index other than 0 or 1.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Logo {
      var _accentColor: String? = null
      var _url: String? = null

      while(true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> _accentColor = customScalarAdapters.g<String>(HexColor.scalarType)
              .fromJson(reader, customScalarAdapters)
          1 -> _url = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Logo(
        accentColor = _accentColor!!,
        url = _url!!
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Logo,
    ) {
      writer.v0("accentColor")
      customScalarAdapters.g<String>(HexColor.scalarType).toJson(writer, customScalarAdapters, value.accentColor)
      writer.v0("url")
      d_2.a.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes the optional livestream of a TeaserBrand. Only id and title are required
   * here.
   */
  object Livestream : b_2<de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Livestream> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "liveStreamGroups",
      "agofCode",
      "title",
      "quality",
      "markings"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Livestream {
      var _id: String? = null
      var _liveStreamGroups: List<LiveStreamGroup?>? = null
      var _agofCode: String? = null
      var _title: String? = null
      var _quality: Quality? = null
      var _markings: List<Marking?>? = null

      while(true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> _id = d_2.a.fromJson(reader, customScalarAdapters)
          // liveStreamGroups and markings wrap their element adapters in d_2.b both inside and
          // outside d_2.a. They are stored as nullable lists of nullable LiveStreamGroup or
          // Marking values and are never forced.
          1 -> _liveStreamGroups =
              d_2.b(d_2.a(d_2.b(LiveStreamGroupAdapter))).fromJson(reader, customScalarAdapters)
          2 -> _agofCode = d_2.i.fromJson(reader, customScalarAdapters)
          3 -> _title = d_2.a.fromJson(reader, customScalarAdapters)
          // quality goes through QualityAdapter wrapped in d_2.b and stays null when absent.
          4 -> _quality = d_2.b(QualityAdapter).fromJson(reader, customScalarAdapters)
          5 -> _markings =
              d_2.b(d_2.a(d_2.b(MarkingAdapter))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and title are forced with !!. liveStreamGroups, agofCode, quality and markings
      // reach the model as null when absent.
      return de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Livestream(
        id = _id!!,
        liveStreamGroups = _liveStreamGroups,
        agofCode = _agofCode,
        title = _title!!,
        quality = _quality,
        markings = _markings
      )
    }

    /**
     * Writes the six keys in RESPONSE_NAMES order, with the same LiveStreamGroupAdapter,
     * QualityAdapter and MarkingAdapter chains that fromJson reads with.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: de.renmezo.pluggable.graphql.fragments.fragment.PageTeaserCoverFragment.Livestream,
    ) {
      writer.v0("id")
      d_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("liveStreamGroups")
      d_2.b(d_2.a(d_2.b(LiveStreamGroupAdapter))).toJson(writer, customScalarAdapters, value.liveStreamGroups)
      writer.v0("agofCode")
      d_2.i.toJson(writer, customScalarAdapters, value.agofCode)
      writer.v0("title")
      d_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.v0("quality")
      d_2.b(QualityAdapter).toJson(writer, customScalarAdapters, value.quality)
      writer.v0("markings")
      d_2.b(d_2.a(d_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
    }
  }
}

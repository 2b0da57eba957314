/*
 * Converts a sports match cover between JSON and the SportsMatchCoverFragment model and its nested
 * types, with one adapter object per type. Each fromJson gathers values into local nullable
 * variables while selectName matches keys against RESPONSE_NAMES. It then checks the required ones
 * with missingField and builds the model. Each toJson writes the same names in the same order. The
 * top-level adapter reaches the sibling adapters through Adapters.obj, list and nullable, so Brand
 * leads to Logo and Video leads to License. Tracking and AgeRating read __typename, rewind the
 * reader and let separate fragment adapters read the same object again.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueSixAdapter
import app.adapters.MarkingAdapter
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.TimestampType
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.missingField
import json.JsonReader
import json.JsonWriter

/**
 * None of these objects holds mutable fields: parse state lives in locals of each call and
 * RESPONSE_NAMES are read-only lists, so a single instance of each adapter serves every parse.
 */
object SportsMatchCoverFragmentImpl_ResponseAdapter {
  object SportsMatchCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment> {
    /**
     * The position of a name is the index selectName returns and the when branch that handles it
     * in fromJson. Inserting, removing or reordering a name means renumbering every branch after
     * it. For example, startsAt sits at position 13 and is stored by branch 13.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "keywords",
        "markings", "licenseTypes", "watchNext", "ageRating", "tracking", "resumePosition",
        "brands", "images", "video", "startsAt", "endsAt", "path", "sports", "sportsCompetition",
        "sportsStage")

    /**
     * Keys may arrive in any order, because each value is stored when its index is matched and
     * nothing is checked until the loop ends. Only six fields are then required: id, title,
     * keywords, licenseTypes, brands and images. An optional key that is absent and one sent as
     * JSON null both leave its variable at its starting null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _keywords: List<String>? = null
      var _markings: List<app.graphql.MarkingType>? = null
      var _licenseTypes: List<LicenseType>? = null
      var _watchNext: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.WatchNext? = null
      var _ageRating: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.AgeRating? = null
      var _tracking: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Tracking? = null
      var _resumePosition: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.ResumePosition?
          = null
      var _brands: List<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Brand>? = null
      var _images: List<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Image>? = null
      var _video: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Video? = null
      var _startsAt: Long? = null
      var _endsAt: Long? = null
      var _path: String? = null
      var _sports: List<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Sport>? = null
      var _sportsCompetition: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsCompetition?
          = null
      var _sportsStage: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsStage? =
          null
      // Runs until selectName yields a value outside 0 to 18, which ends the read of this object.
      // Each branch assigns rather than appends, so if selectName reports the same key twice, the
      // later value replaces the earlier one.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike id and title, description is read with the nullable string adapter and is not
          // checked after the loop.
          2 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _keywords = Adapters.list(Adapters.StringAdapter).fromJson(reader,
              customScalarAdapters)
          // The markings list may be null. That differs from
          // keywords, licenseTypes, brands and images, where the list itself is required.
          4 -> _markings = Adapters.nullable(Adapters.list(MarkingAdapter)).fromJson(reader, customScalarAdapters)
          // licenseTypes and License.type share EnumValueFourteenAdapter, so both map JSON values
          // to LicenseType the same way.
          5 -> _licenseTypes = Adapters.list(EnumValueFourteenAdapter).fromJson(reader, customScalarAdapters)
          6 -> _watchNext = Adapters.nullable(Adapters.obj(WatchNext)).fromJson(reader,
              customScalarAdapters)
          // ageRating and tracking are the only fields wrapped with Adapters.obj(..., true), and
          // their adapters are the only ones in this file that call reader.rewind() to read the
          // same object twice.
          7 -> _ageRating = Adapters.nullable(Adapters.obj(AgeRating, true)).fromJson(reader,
              customScalarAdapters)
          8 -> _tracking = Adapters.nullable(Adapters.obj(Tracking, true)).fromJson(reader,
              customScalarAdapters)
          9 -> _resumePosition = Adapters.nullable(Adapters.obj(ResumePosition)).fromJson(reader, customScalarAdapters)
          // brands and images are required lists, but an empty JSON array passes the null check
          // below and yields an empty list.
          10 -> _brands = Adapters.list(Adapters.obj(Brand)).fromJson(reader, customScalarAdapters)
          11 -> _images = Adapters.list(Adapters.obj(Image)).fromJson(reader, customScalarAdapters)
          12 -> _video = Adapters.nullable(Adapters.obj(Video)).fromJson(reader,
              customScalarAdapters)
          // The timestamp adapter is fetched from customScalarAdapters by TimestampType.type on
          // every read. How startsAt becomes a Long therefore depends on what that registry holds,
          // not on code in this file.
          13 -> _startsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          14 -> _endsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          15 -> _path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The sports list as a whole may be null, while each element inside it is read with a
          // non-nullable object adapter.
          16 -> _sports = Adapters.nullable(Adapters.list(Adapters.obj(Sport))).fromJson(reader, customScalarAdapters)
          17 -> _sportsCompetition = Adapters.nullable(Adapters.obj(SportsCompetition)).fromJson(reader, customScalarAdapters)
          18 -> _sportsStage = Adapters.nullable(Adapters.obj(SportsStage)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These checks run only after every key of the object has been consumed, in the order id,
      // title, keywords, licenseTypes, brands, images. For example, a response missing only images
      // reaches missingField(reader, "images") after all other fields have been read.
      if (_id == null) {
        missingField(reader, "id")
      }

      if (_title == null) {
        missingField(reader, "title")
      }

      if (_keywords == null) {
        missingField(reader, "keywords")
      }

      if (_licenseTypes == null) {
        missingField(reader, "licenseTypes")
      }

      if (_brands == null) {
        missingField(reader, "brands")
      }

      if (_images == null) {
        missingField(reader, "images")
      }

      // Optional fields pass through unchanged, so any key the response did not contain arrives
      // here as null.
      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment(
        id = _id,
        title = _title,
        description = _description,
        keywords = _keywords,
        markings = _markings,
        licenseTypes = _licenseTypes,
        watchNext = _watchNext,
        ageRating = _ageRating,
        tracking = _tracking,
        resumePosition = _resumePosition,
        brands = _brands,
        images = _images,
        video = _video,
        startsAt = _startsAt,
        endsAt = _endsAt,
        path = _path,
        sports = _sports,
        sportsCompetition = _sportsCompetition,
        sportsStage = _sportsStage,
      )
    }

    /**
     * Calls writer.name for all nineteen keys whatever their values, in RESPONSE_NAMES order. It
     * opens and closes no object itself, so the names go into whatever object the writer is
     * currently in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("keywords")
      // Writing wraps list elements in nullable adapters here and for markings, licenseTypes,
      // brands, images and sports, while fromJson reads those elements with non-nullable adapters.
      Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.keywords)

      writer.name("markings")
      Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)

      writer.name("licenseTypes")
      Adapters.list(Adapters.nullable(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)

      writer.name("watchNext")
      Adapters.nullable(Adapters.obj(WatchNext)).toJson(writer, customScalarAdapters,
          value.watchNext)

      writer.name("ageRating")
      Adapters.nullable(Adapters.obj(AgeRating, true)).toJson(writer, customScalarAdapters,
          value.ageRating)

      writer.name("tracking")
      Adapters.nullable(Adapters.obj(Tracking, true)).toJson(writer, customScalarAdapters,
          value.tracking)

      writer.name("resumePosition")
      Adapters.nullable(Adapters.obj(ResumePosition)).toJson(writer,
          customScalarAdapters, value.resumePosition)

      writer.name("brands")
      Adapters.list(Adapters.nullable(Adapters.obj(Brand))).toJson(writer,
          customScalarAdapters, value.brands)

      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer,
          customScalarAdapters, value.images)

      writer.name("video")
      Adapters.nullable(Adapters.obj(Video)).toJson(writer, customScalarAdapters,
          value.video)

      writer.name("startsAt")
      // The same registry lookup as on the read side, so the written form of startsAt and endsAt
      // is whatever that registry's adapter produces for a Long.
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer,
          customScalarAdapters, value.startsAt)

      writer.name("endsAt")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer,
          customScalarAdapters, value.endsAt)

      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)

      writer.name("sports")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Sport)))).toJson(writer, customScalarAdapters, value.sports)

      writer.name("sportsCompetition")
      Adapters.nullable(Adapters.obj(SportsCompetition)).toJson(writer,
          customScalarAdapters, value.sportsCompetition)

      writer.name("sportsStage")
      Adapters.nullable(Adapters.obj(SportsStage)).toJson(writer,
          customScalarAdapters, value.sportsStage)
    }
  }

  /**
   * No WatchNext field is required and no missingField check exists. For example, an empty JSON
   * object gives a WatchNext whose label and both flags are null.
   */
  object WatchNext : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.WatchNext> {
    val RESPONSE_NAMES: List<String> = listOf("label", "isSubscriptionRequired",
        "isRegistrationRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.WatchNext {
      var _label: String? = null
      var _isSubscriptionRequired: Boolean? = null
      var _isRegistrationRequired: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isSubscriptionRequired = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _isRegistrationRequired = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.WatchNext(
        label = _label,
        isSubscriptionRequired = _isSubscriptionRequired,
        isRegistrationRequired = _isRegistrationRequired,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.WatchNext,
    ) {
      writer.name("label")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("isSubscriptionRequired")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)

      writer.name("isRegistrationRequired")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
    }
  }

  /**
   * Reads only __typename in a first pass and keeps it next to a TrackingFragment built from the
   * same JSON object. The generic part and the fragment part are stored side by side in Tracking.
   */
  object Tracking : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Tracking {
      var _typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed every key of this object. Without rewinding, the
      // fragment adapter would find none of the fields it needs.
      reader.rewind()
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader,
          customScalarAdapters)

      // This check comes after the fragment has been read, so the nested adapter runs even when
      // __typename is absent.
      if (_typename == null) {
        missingField(reader, "__typename")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Tracking(__typename =
          _typename, trackingFragment = trackingFragment)
    }

    /**
     * Writes __typename and then lets the fragment adapter add its own fields into the same JSON
     * object, mirroring the two reads in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Tracking,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters,
          value.trackingFragment)
    }
  }

  /**
   * Uses the same two-pass read as Tracking, with AgeRatingFragmentImpl_ResponseAdapter supplying
   * every field beyond __typename.
   */
  object AgeRating : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.AgeRating {
      var _typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so the fragment adapter sees the keys the
      // loop above already passed.
      reader.rewind()
      val ageRatingFragment =
          AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
          customScalarAdapters)

      // As in Tracking, __typename is checked only after AgeRatingFragment has been parsed.
      if (_typename == null) {
        missingField(reader, "__typename")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.AgeRating(__typename =
          _typename, ageRatingFragment = ageRatingFragment)
    }

    /**
     * No object is opened between the two writes, so __typename and the fragment's fields end up
     * as siblings in one JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.AgeRating,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
          value.ageRatingFragment)
    }
  }

  /**
   * All three fields are required. For example, {"assetId":"a1","position":120} leaves
   * watchedPercentage null after the loop and reaches missingField(reader, "watchedPercentage").
   */
  object ResumePosition :
      Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.ResumePosition> {
    val RESPONSE_NAMES: List<String> = listOf("assetId", "position", "watchedPercentage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.ResumePosition {
      var _assetId: String? = null
      var _position: Int? = null
      var _watchedPercentage: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _assetId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // No range check is applied, so a negative position or a watchedPercentage above 100 is
          // kept exactly as read.
          1 -> _position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _watchedPercentage = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_assetId == null) {
        missingField(reader, "assetId")
      }

      if (_position == null) {
        missingField(reader, "position")
      }

      if (_watchedPercentage == null) {
        missingField(reader, "watchedPercentage")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.ResumePosition(
        assetId = _assetId,
        position = _position,
        watchedPercentage = _watchedPercentage,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.ResumePosition,
    ) {
      writer.name("assetId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.assetId)

      writer.name("position")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("watchedPercentage")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.watchedPercentage)
    }
  }

  /**
   * id, title and logo are required, while logoOpacity may be absent or null.
   */
  object Brand : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "logoOpacity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Brand {
      var _id: String? = null
      var _title: String? = null
      var _logo: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Logo? = null
      var _logoOpacity: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // logo uses a plain Adapters.obj without nullable, and an absent logo key reaches the
          // missingField check below.
          2 -> _logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          3 -> _logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        missingField(reader, "id")
      }

      if (_title == null) {
        missingField(reader, "title")
      }

      if (_logo == null) {
        missingField(reader, "logo")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Brand(
        id = _id,
        title = _title,
        logo = _logo,
        logoOpacity = _logoOpacity,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Brand,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("logo")
      // The Logo adapter writes type and url into the object that Adapters.obj wraps around it.
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)

      writer.name("logoOpacity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * Both type and url are required. type goes through EnumValueSixAdapter, the same adapter Image
   * uses for its type.
   */
  object Logo : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Logo {
      var _type: ImageType? = null
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_type == null) {
        missingField(reader, "type")
      }

      if (_url == null) {
        missingField(reader, "url")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Logo(
        type = _type,
        url = _url,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Logo,
    ) {
      writer.name("type")
      EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * All four fields are required. The accent colours are kept as the strings received, with no
   * parsing or format check in this file.
   */
  object Image : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("lightAccentColor", "darkAccentColor", "type",
        "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Image {
      var _lightAccentColor: String? = null
      var _darkAccentColor: String? = null
      var _type: ImageType? = null
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _lightAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _darkAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checked in declaration order, so when several are missing, lightAccentColor is the first
      // name handed to missingField.
      if (_lightAccentColor == null) {
        missingField(reader, "lightAccentColor")
      }

      if (_darkAccentColor == null) {
        missingField(reader, "darkAccentColor")
      }

      if (_type == null) {
        missingField(reader, "type")
      }

      if (_url == null) {
        missingField(reader, "url")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Image(
        lightAccentColor = _lightAccentColor,
        darkAccentColor = _darkAccentColor,
        type = _type,
        url = _url,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Image,
    ) {
      writer.name("lightAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)

      writer.name("darkAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)

      writer.name("type")
      EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Only id is required. licenses may be null as a whole, and duration is an optional Int.
   */
  object Video : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id", "licenses", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Video {
      var _id: String? = null
      var _licenses: List<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.License>? = null
      var _duration: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Each License element is read with a non-nullable object adapter, while the surrounding
          // list may be null.
          1 -> _licenses = Adapters.nullable(Adapters.list(Adapters.obj(License))).fromJson(reader, customScalarAdapters)
          2 -> _duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        missingField(reader, "id")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Video(
        id = _id,
        licenses = _licenses,
        duration = _duration,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Video,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("licenses")
      // Null list elements are accepted when writing, matching the element wrapping used for the
      // other lists in the top-level toJson.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).toJson(writer, customScalarAdapters, value.licenses)

      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * No License field is required. An empty JSON object yields a License whose type, startDate and
   * endDate are all null.
   */
  object License : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.License> {
    val RESPONSE_NAMES: List<String> = listOf("type", "startDate", "endDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.License {
      var _type: LicenseType? = null
      var _startDate: Long? = null
      var _endDate: Long? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = Adapters.nullable(EnumValueFourteenAdapter).fromJson(reader,
              customScalarAdapters)
          // The dates use the registry-supplied timestamp adapter, like startsAt and endsAt, and
          // are stored as read. Nothing here checks that startDate comes before endDate.
          1 -> _startDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          2 -> _endDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.License(
        type = _type,
        startDate = _startDate,
        endDate = _endDate,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.License,
    ) {
      writer.name("type")
      Adapters.nullable(EnumValueFourteenAdapter).toJson(writer, customScalarAdapters, value.type)

      writer.name("startDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer,
          customScalarAdapters, value.startDate)

      writer.name("endDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer,
          customScalarAdapters, value.endDate)
    }
  }

  /**
   * Both id and title are required, and both are read and written with the non-nullable string
   * adapter.
   */
  object Sport : Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Sport> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Sport {
      var _id: String? = null
      var _title: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        missingField(reader, "id")
      }

      if (_title == null) {
        missingField(reader, "title")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Sport(
        id = _id,
        title = _title,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.Sport,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * id and title are required. description may be absent or null and is not checked after the
   * loop.
   */
  object SportsCompetition :
      Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsCompetition> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsCompetition {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        missingField(reader, "id")
      }

      if (_title == null) {
        missingField(reader, "title")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsCompetition(
        id = _id,
        title = _title,
        description = _description,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsCompetition,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same shape and rules as Sport: two required strings checked after the loop, in the order id
   * then title.
   */
  object SportsStage :
      Adapter<de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsStage> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsStage {
      var _id: String? = null
      var _title: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        missingField(reader, "id")
      }

      if (_title == null) {
        missingField(reader, "title")
      }

      return de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsStage(
        id = _id,
        title = _title,
      )
    }

    /**
     * Writes id before title, following RESPONSE_NAMES order, like every toJson in this file.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment.SportsStage,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}

/*
 * Converts a sports match cover JSON object to and from SportsMatchCoverFragment and its nested
 * types, with one Adapter object per type. Each fromJson loops over reader.selectName against that
 * object's RESPONSE_NAMES and stores each recognized field in a local nullable variable through a
 * field-specific adapter. It then builds the type, forcing required fields with !!. Each toJson
 * writes the same names in a fixed order. Nested objects go through obj(), list() and nullable()
 * wrappers; AgeRating reads its object twice via rewind and hands the second pass to
 * AgeRatingFragmentImpl_ResponseAdapter.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import apollo.Adapter
import apollo.CustomScalarAdapters
import apollo.IntAdapter
import apollo.NullableBooleanAdapter
import apollo.NullableIntAdapter
import apollo.NullableStringAdapter
import apollo.StringAdapter
import apollo.list
import apollo.nullable
import apollo.obj
import json.JsonReader
import json.JsonWriter
import typeadapters.ImageTypeAdapter
import typeadapters.LicenseTypeAdapter
import typeadapters.MarkingTypeAdapter
import types.ColorKeys
import types.ImageType
import types.LicenseType
import types.LiveLaneBinding
import types.MarkingType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SportsMatchCoverFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter for the match itself. The nested adapters it calls (WatchNext, AgeRating,
   * Brand and the rest) are the sibling objects declared after it, so changing a nested field's
   * shape means editing that sibling.
   */
  object SportsMatchCoverFragment: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment> {
    /**
     * The position in this list is what selectName returns and what the when branches in fromJson
     * match, so entries must stay in the same order as those branches. For example "sportsStage"
     * is entry 18 of 19 and lands in branch 18. toJson never reads this list and writes each name
     * literally.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "keywords", "markings", "licenseTypes", "watchNext", "ageRating", "tracking", "resumePosition", "brands", "images", "video", "startsAt", "endsAt", "path", "sports", "sportsCompetition", "sportsStage")

    /**
     * Reads one match cover object. A key that appears twice overwrites the earlier value.
     * Example: {"id":"m1","title":"Final","keywords":[],"licenseTypes":[],"brands":[],"images":[]}
     * makes selectName return 0, 1, 3, 5, 10 and 11, then a result no branch matches, which ends
     * the loop. Every other field stays null and the constructor call succeeds. Dropping "title"
     * from that input leaves title null, and title!! throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment {
      // Every local starts null, so a key missing from the response stays null. Optional fields
      // pass straight to the constructor; required ones are forced there.
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var keywords: List<String?>? = null
      var markings: List<MarkingType?>? = null
      var licenseTypes: List<LicenseType?>? = null
      var watchNext: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.WatchNext? = null
      var ageRating: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.AgeRating? = null
      var tracking: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Tracking? = null
      var resumePosition: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.ResumePosition? = null
      var brands: List<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Brand?>? = null
      var images: List<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Image?>? = null
      var video: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Video? = null
      var startsAt: Long? = null
      var endsAt: Long? = null
      var path: String? = null
      var sports: List<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Sport?>? = null
      var sportsCompetition: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsCompetition? = null
      var sportsStage: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsStage? = null

      // Runs until selectName gives a result with no branch, so keys are accepted in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and title use the non-null StringAdapter, matching the !! they get in the
          // constructor call.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // keywords must be present as a list, because list() has no outer nullable() and
          // keywords!! follows. Single elements may still be null through NullableStringAdapter.
          3 -> keywords = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          // The outer nullable() lets the whole markings list be null, and the inner one lets each
          // element be null. This is why markings reaches the constructor without !!.
          4 -> markings = MarkingTypeAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // licenseTypes has the same shape as keywords: a required list whose entries may be
          // null, each decoded by LicenseTypeAdapter.
          5 -> licenseTypes = LicenseTypeAdapter.nullable().list().fromJson(reader, customScalarAdapters)
          // The sibling adapters never open or close an object themselves, so obj() wraps them
          // here. nullable() lets a JSON null become a null field.
          6 -> watchNext = WatchNext.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) is used only for AgeRating, the single adapter whose fromJson calls
          // reader.rewind() to read the same object a second time.
          7 -> ageRating = AgeRating.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> tracking = Tracking.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> resumePosition = ResumePosition.obj().nullable().fromJson(reader, customScalarAdapters)
          // brands and images are required lists (brands!! and images!! below) of nullable
          // objects. An empty array gives an empty list, not null, so it passes the !! check.
          10 -> brands = Brand.obj().nullable().list().fromJson(reader, customScalarAdapters)
          11 -> images = Image.obj().nullable().list().fromJson(reader, customScalarAdapters)
          12 -> video = Video.obj().nullable().fromJson(reader, customScalarAdapters)
          // startsAt and endsAt use the custom scalar adapter registered in customScalarAdapters
          // under LiveLaneBinding.key(), typed as Long. The lookup happens on every read and
          // write, and toJson uses the same key, so both directions share one mapping.
          13 -> startsAt = customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.key()).nullable().fromJson(reader, customScalarAdapters)
          14 -> endsAt = customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.key()).nullable().fromJson(reader, customScalarAdapters)
          15 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Like markings, both the sports list and its entries may be null.
          16 -> sports = Sport.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          17 -> sportsCompetition = SportsCompetition.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> sportsStage = SportsStage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the six required fields are forced with !!. A missing required key therefore surfaces
      // here as an exception, after the whole object has been consumed, rather than inside the
      // loop.
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment(
        id = id!!,
        title = title!!,
        description = description,
        keywords = keywords!!,
        markings = markings,
        licenseTypes = licenseTypes!!,
        watchNext = watchNext,
        ageRating = ageRating,
        tracking = tracking,
        resumePosition = resumePosition,
        brands = brands!!,
        images = images!!,
        video = video,
        startsAt = startsAt,
        endsAt = endsAt,
        path = path,
        sports = sports,
        sportsCompetition = sportsCompetition,
        sportsStage = sportsStage
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, each as writer.name followed by its value
     * adapter. Each adapter and wrapper must match its counterpart in fromJson, including the
     * custom scalar keys, for a written object to read back unchanged. No object start or end is
     * written here, so the caller must open and close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("keywords")
      // The keywords list is never null here; a null element inside it is written through
      // NullableStringAdapter.
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.keywords)
      writer.name("markings")
      MarkingTypeAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)
      writer.name("licenseTypes")
      LicenseTypeAdapter.nullable().list().toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.name("watchNext")
      WatchNext.obj().nullable().toJson(writer, customScalarAdapters, value.watchNext)
      writer.name("ageRating")
      AgeRating.obj(true).nullable().toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("tracking")
      Tracking.obj().nullable().toJson(writer, customScalarAdapters, value.tracking)
      writer.name("resumePosition")
      ResumePosition.obj().nullable().toJson(writer, customScalarAdapters, value.resumePosition)
      writer.name("brands")
      Brand.obj().nullable().list().toJson(writer, customScalarAdapters, value.brands)
      writer.name("images")
      Image.obj().nullable().list().toJson(writer, customScalarAdapters, value.images)
      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("startsAt")
      customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.key()).nullable().toJson(writer, customScalarAdapters, value.startsAt)
      writer.name("endsAt")
      customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.key()).nullable().toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("sports")
      Sport.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sports)
      writer.name("sportsCompetition")
      SportsCompetition.obj().nullable().toJson(writer, customScalarAdapters, value.sportsCompetition)
      writer.name("sportsStage")
      SportsStage.obj().nullable().toJson(writer, customScalarAdapters, value.sportsStage)
    }
  }

  /**
   * Reads an age rating in two passes. The first pass takes only __typename. After the rewind, the
   * second pass reads the same object as a full AgeRatingFragment through the other adapter, and
   * both results go into one AgeRating.
   */
  object AgeRating: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.AgeRating> {
    /**
     * Only __typename belongs to this pass; the fragment's own fields are read by
     * AgeRatingFragmentImpl_ResponseAdapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.AgeRating {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields.
      reader.rewind()
      // Parses the rewound object with the other fragment's adapter, so the fields it needs are
      // defined in AgeRatingFragmentImpl_ResponseAdapter.
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      // __typename is required. If the object lacks it, __typename!! throws even though the
      // fragment was already read.
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.AgeRating(
        __typename = __typename!!,
        ageRatingFragment = ageRatingFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter write its fields into the same open
     * object, since no writer.name or obj() precedes that call. This mirrors the two-pass read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.AgeRating) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * Tracking holds three optional strings. An empty object {} gives a Tracking with all three
   * fields null, and nothing here throws on a missing key.
   */
  object Tracking: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf("agofCode", "externalAssetId", "brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Tracking {
      var agofCode: String? = null
      var externalAssetId: String? = null
      var brand: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> agofCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> externalAssetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Tracking(
        agofCode = agofCode,
        externalAssetId = externalAssetId,
        brand = brand
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Tracking) {
      writer.name("agofCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("externalAssetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalAssetId)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
    }
  }

  /**
   * WatchNext has one optional label and two optional flags. A missing or null flag stays null
   * rather than becoming false.
   */
  object WatchNext: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.WatchNext> {
    val RESPONSE_NAMES: List<String> = listOf("label", "isSubscriptionRequired", "isRegistrationRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.WatchNext {
      var label: String? = null
      var isSubscriptionRequired: Boolean? = null
      var isRegistrationRequired: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSubscriptionRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isRegistrationRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.WatchNext(
        label = label,
        isSubscriptionRequired = isSubscriptionRequired,
        isRegistrationRequired = isRegistrationRequired
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.WatchNext) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("isSubscriptionRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)
      writer.name("isRegistrationRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
    }
  }

  /**
   * All three Image fields are required. accentColor is a custom scalar read through the adapter
   * registered under ColorKeys.key(), with no nullable() wrapper, and type is decoded by
   * ImageTypeAdapter.
   */
  object Image: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("accentColor", "type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Image {
      var accentColor: String? = null
      var type: ImageType? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accentColor = customScalarAdapters.responseAdapterFor<String>(ColorKeys.key()).fromJson(reader, customScalarAdapters)
          1 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing accentColor, type or url throws here through !!. A null entry in the images list
      // is handled one level up, by nullable() in the top-level adapter.
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Image(
        accentColor = accentColor!!,
        type = type!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Image) {
      writer.name("accentColor")
      customScalarAdapters.responseAdapterFor<String>(ColorKeys.key()).toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Logo has Image's type and url pair without accentColor. It is used only by Brand, where it is
   * required.
   */
  object Logo: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Logo {
      var type: ImageType? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Logo(
        type = type!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Logo) {
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Only the Video id is required. licenses may be null as a whole or per entry, and duration is
   * an optional Int read with NullableIntAdapter.
   */
  object Video: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id", "licenses", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Video {
      var id: String? = null
      var licenses: List<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.License?>? = null
      var duration: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> licenses = License.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Video(
        id = id!!,
        licenses = licenses,
        duration = duration
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Video) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("licenses")
      License.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.licenses)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * Every License field is optional. startDate and endDate use the same LiveLaneBinding custom
   * scalar as startsAt and endsAt on the match.
   */
  object License: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.License> {
    val RESPONSE_NAMES: List<String> = listOf("type", "startDate", "endDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.License {
      var type: LicenseType? = null
      var startDate: Long? = null
      var endDate: Long? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type is wrapped in nullable() here, unlike the required type in Image and Logo.
          0 -> type = LicenseTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> startDate = customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.key()).nullable().fromJson(reader, customScalarAdapters)
          2 -> endDate = customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.key()).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.License(
        type = type,
        startDate = startDate,
        endDate = endDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.License) {
      writer.name("type")
      LicenseTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.key()).nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.key()).nullable().toJson(writer, customScalarAdapters, value.endDate)
    }
  }

  /**
   * All three ResumePosition values are required. They are read with the non-null IntAdapter and
   * forced with !!, so an object lacking position or watchedPercentage throws instead of
   * defaulting to 0. The whole ResumePosition may still be null on the match.
   */
  object ResumePosition: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.ResumePosition> {
    val RESPONSE_NAMES: List<String> = listOf("assetId", "position", "watchedPercentage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.ResumePosition {
      var assetId: String? = null
      var position: Int? = null
      var watchedPercentage: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> assetId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> watchedPercentage = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.ResumePosition(
        assetId = assetId!!,
        position = position!!,
        watchedPercentage = watchedPercentage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.ResumePosition) {
      writer.name("assetId")
      StringAdapter.toJson(writer, customScalarAdapters, value.assetId)
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("watchedPercentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.watchedPercentage)
    }
  }

  /**
   * In SportsCompetition, id and title are required and description is optional.
   */
  object SportsCompetition: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsCompetition> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsCompetition {
      var id: String? = null
      var title: String? = null
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsCompetition(
        id = id!!,
        title = title!!,
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsCompetition) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * SportsStage needs both id and title; a missing one throws at the !! in its constructor call.
   */
  object SportsStage: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsStage> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsStage {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsStage(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.SportsStage) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Brand requires id, title and logo. Logo.obj() has no nullable() wrapper, so a missing or null
   * logo fails instead of becoming null. logoOpacity is an optional Int.
   */
  object Brand: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "logoOpacity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Brand {
      var id: String? = null
      var title: String? = null
      var logo: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Logo? = null
      var logoOpacity: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = Logo.obj().fromJson(reader, customScalarAdapters)
          3 -> logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Brand(
        id = id!!,
        title = title!!,
        logo = logo!!,
        logoOpacity = logoOpacity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Brand) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logo")
      Logo.obj().toJson(writer, customScalarAdapters, value.logo)
      writer.name("logoOpacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * Sport has the same required id and title pair as SportsStage and is read as an entry of the
   * nullable sports list, where a null entry is allowed.
   */
  object Sport: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Sport> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Sport {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Sport(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.SportsMatchCoverFragment.Sport) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}

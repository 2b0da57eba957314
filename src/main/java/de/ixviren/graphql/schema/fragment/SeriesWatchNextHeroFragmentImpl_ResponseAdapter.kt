/*
 * Reads and writes the response of a GraphQL fragment, with one adapter object for each nested
 * level. The top adapter parses id and watchNext. WatchNext parses its flags and an asset, and
 * Asset uses __typename to decide whether OnEpisode also parses episode fields. OnEpisode hands
 * its nested objects to ResumePosition, AgeRating, Video, Season, Genre and Tracking. Each
 * fromJson fills nullable locals in a loop over reader.b2 with its own RESPONSE_NAMES, passes
 * missing required ones to pb.f_2.a, then builds the model, and each toJson writes the same names
 * in the same order. customScalarAdapters is handed unchanged to every nested call, and no adapter
 * keeps mutable state.
 */
package de.ixviren.graphql.schema.fragment

import adapters.LicenseTypeAdapter
import app.adapters.MarkingAdapter
import adapters.VideoQualityAdapter
import app.graphql.LicenseType
import app.graphql.MarkingType as MarkingEvent
import app.graphql.TimestampType
import app.graphql.VideoQuality
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

// @formatter:off
object SeriesWatchNextHeroFragmentImpl_ResponseAdapter {
  /**
   * Outermost adapter, whose fromJson starts the chain down into WatchNext, Asset and the episode
   * adapters.
   */
  object SeriesWatchNextHeroFragment : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment> {
    /**
     * The position of each name is the index that reader.b2 is matched against in fromJson, so
     * inserting or reordering names means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "watchNext"
    )

    /**
     * Example: an input holding only "id" returns the fragment with watchNext = null, while an
     * input without "id" leads to pb.f_2.a(reader, "id") before the fragment is built.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment {
      var id: String? = null
      var watchNext: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.WatchNext? = null

      // Every field starts as null and is set only when its index comes back, and a repeated index
      // overwrites the earlier value. The first index outside the handled branches ends the loop.
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          // watchNext goes through WatchNext wrapped by b_2.d with false and then b_2.b, and
          // toJson uses the identical wrapping so reading and writing stay symmetric.
          1 -> watchNext = b_2.b(b_2.d(WatchNext, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is the only field checked here, so watchNext may be absent without any call to
      // pb.f_2.a.
      if (id == null) {
        pb.f_2.a(reader, "id")
      }

      return de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment(
        id = id,
        watchNext = watchNext
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, each name passed to writer.G just before its
     * value.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("watchNext")
      b_2.b(b_2.d(WatchNext, false)).toJson(writer, customScalarAdapters, value.watchNext)
    }
  }

  /**
   * Adapter for watchNext, holding three scalar values and an optional asset, none of which is
   * checked for presence.
   */
  object WatchNext : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.WatchNext> {
    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "isSubscriptionRequired",
      "isRegistrationRequired",
      "asset"
    )

    /**
     * No check follows the loop, so an empty object yields a WatchNext whose four values are all
     * null.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.WatchNext {
      var label: String? = null
      var isSubscriptionRequired: Boolean? = null
      var isRegistrationRequired: Boolean? = null
      var asset: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Asset? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> label = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> isSubscriptionRequired = b_2.l.fromJson(reader, customScalarAdapters)
          2 -> isRegistrationRequired = b_2.l.fromJson(reader, customScalarAdapters)
          // asset is wrapped with b_2.c and true rather than the b_2.d and false used for
          // WatchNext, and toJson repeats exactly this wrapping.
          3 -> asset = b_2.b(b_2.c(Asset, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.WatchNext(
        label = label,
        isSubscriptionRequired = isSubscriptionRequired,
        isRegistrationRequired = isRegistrationRequired,
        asset = asset
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.WatchNext) {
      writer.G("label")
      b_2.i.toJson(writer, customScalarAdapters, value.label)
      writer.G("isSubscriptionRequired")
      b_2.l.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)
      writer.G("isRegistrationRequired")
      b_2.l.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
      writer.G("asset")
      b_2.b(b_2.c(Asset, true)).toJson(writer, customScalarAdapters, value.asset)
    }
  }

  /**
   * Adapter for an asset whose shape depends on its type: it reads __typename first and decides
   * from it whether episode fields are parsed.
   */
  object Asset : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Asset> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Example: when the Episode check passes for the read typename, the result holds that typename
     * and a parsed OnEpisode. For any typename where the check fails, onEpisode is null and this
     * adapter parses no further fields.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Asset {
      var __typename: String? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // typename is the single value that every branch below tests and stores in the result.
      val typename = __typename

      return when {
        // A missing __typename ends parsing here with an IllegalStateException, not through
        // pb.f_2.a as for required fields elsewhere.
        typename == null -> throw IllegalStateException("__typename was not found")
        // The decision comes from n_2.c, given n_2.h("Episode"), the typename and the c and d
        // values of customScalarAdapters. Its outcome can therefore depend on what the caller
        // supplied, not only on the typename string.
        n_2.c(
          n_2.h("Episode"),
          customScalarAdapters.c,
          typename,
          customScalarAdapters.d,
          null
        ) -> {
          // go back to the start of the object so the episode fields can be read
          reader.z()
          // After reader.z(), OnEpisode reads from the same reader, so the episode fields come
          // from this same JSON object and not from a nested key.
          de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Asset(
            __typename = typename,
            onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
          )
        }
        else -> {
          // Any other type keeps only its __typename.
          de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Asset(
            __typename = typename,
            onEpisode = null
          )
        }
      }
    }

    /**
     * No "onEpisode" key is written. When episode data is present, its fields go straight into the
     * same object after __typename, matching how fromJson read them.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Asset) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }
  }

  /**
   * Adapter for the episode fields, reached only through Asset when its Episode check passes.
   */
  object OnEpisode : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.OnEpisode> {
    /**
     * Fifteen names with indices 0 to 14, matched one to one by the when branches in fromJson and
     * written in this same order by toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "markings",
      "preview",
      "resumePosition",
      "ageRating",
      "video",
      "number",
      "season",
      "title",
      "endsAt",
      "genres",
      "licenseTypes",
      "tracking",
      "airdate",
      "productPlacement"
    )

    /**
     * Of the fifteen fields, only id, title, genres and licenseTypes are checked after the loop,
     * and every other field may come back null.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.OnEpisode {
      var id: String? = null
      var markings: List<MarkingEvent>? = null
      var preview: Boolean? = null
      var resumePosition: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.ResumePosition? = null
      var ageRating: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.AgeRating? = null
      var video: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Video? = null
      var number: Int? = null
      var season: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Season? = null
      var title: String? = null
      var endsAt: Long? = null
      var genres: List<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Genre>? = null
      var licenseTypes: List<LicenseType>? = null
      var tracking: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Tracking? = null
      var airdate: Long? = null
      var productPlacement: Boolean? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          // markings wraps MarkingAdapter in b_2.a and then b_2.b, and its elements are
          // MarkingType values under the local alias MarkingEvent.
          1 -> markings = b_2.b(b_2.a(MarkingAdapter)).fromJson(reader, customScalarAdapters)
          2 -> preview = b_2.l.fromJson(reader, customScalarAdapters)
          3 -> resumePosition = b_2.b(b_2.d(ResumePosition, false)).fromJson(reader, customScalarAdapters)
          4 -> ageRating = b_2.b(b_2.c(AgeRating, true)).fromJson(reader, customScalarAdapters)
          5 -> video = b_2.b(b_2.d(Video, false)).fromJson(reader, customScalarAdapters)
          6 -> number = b_2.k.fromJson(reader, customScalarAdapters)
          7 -> season = b_2.b(b_2.d(Season, false)).fromJson(reader, customScalarAdapters)
          8 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          // The Long adapter for endsAt is looked up from customScalarAdapters by
          // TimestampType.type on every read, so timestamp conversion depends on what the caller
          // registered. airdate uses the same lookup.
          9 -> endsAt = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          // genres and licenseTypes are wrapped only by b_2.a, without the outer b_2.b that most
          // other nested values here get.
          10 -> genres = b_2.a(b_2.d(Genre, false)).fromJson(reader, customScalarAdapters)
          11 -> licenseTypes = b_2.a(LicenseTypeAdapter).fromJson(reader, customScalarAdapters)
          12 -> tracking = b_2.b(b_2.c(Tracking, true)).fromJson(reader, customScalarAdapters)
          13 -> airdate = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          14 -> productPlacement = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each missing required field leads to its own call of pb.f_2.a, made in the order id,
      // title, genres, licenseTypes.
      if (id == null) {
        pb.f_2.a(reader, "id")
      }

      if (title == null) {
        pb.f_2.a(reader, "title")
      }

      if (genres == null) {
        pb.f_2.a(reader, "genres")
      }

      if (licenseTypes == null) {
        pb.f_2.a(reader, "licenseTypes")
      }

      return de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.OnEpisode(
        id = id,
        markings = markings,
        preview = preview,
        resumePosition = resumePosition,
        ageRating = ageRating,
        video = video,
        number = number,
        season = season,
        title = title,
        endsAt = endsAt,
        genres = genres,
        licenseTypes = licenseTypes,
        tracking = tracking,
        airdate = airdate,
        productPlacement = productPlacement
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order. The two timestamp fields again take their
     * adapter from customScalarAdapters through TimestampType.type.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.OnEpisode) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("markings")
      b_2.b(b_2.a(b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.G("preview")
      b_2.l.toJson(writer, customScalarAdapters, value.preview)
      writer.G("resumePosition")
      b_2.b(b_2.d(ResumePosition, false)).toJson(writer, customScalarAdapters, value.resumePosition)
      writer.G("ageRating")
      b_2.b(b_2.c(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.G("video")
      b_2.b(b_2.d(Video, false)).toJson(writer, customScalarAdapters, value.video)
      writer.G("number")
      b_2.k.toJson(writer, customScalarAdapters, value.number)
      writer.G("season")
      b_2.b(b_2.d(Season, false)).toJson(writer, customScalarAdapters, value.season)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("endsAt")
      b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.endsAt)
      writer.G("genres")
      b_2.a(b_2.b(b_2.d(Genre, false))).toJson(writer, customScalarAdapters, value.genres)
      writer.G("licenseTypes")
      b_2.a(b_2.b(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.G("tracking")
      b_2.b(b_2.c(Tracking, true)).toJson(writer, customScalarAdapters, value.tracking)
      writer.G("airdate")
      b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.airdate)
      writer.G("productPlacement")
      b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    }
  }

  /**
   * Adapter for resumePosition, whose single field position is required.
   */
  object ResumePosition : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.ResumePosition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "position"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.ResumePosition {
      var position: Int? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> position = b_2.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: an empty object leaves position null and leads to pb.f_2.a(reader, "position")
      // before ResumePosition is built.
      if (position == null) {
        pb.f_2.a(reader, "position")
      }

      return de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.ResumePosition(
        position = position
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.ResumePosition) {
      writer.G("position")
      b_2.b.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Adapter that keeps __typename itself and leaves every other field of the same object to
   * AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.
   */
  object AgeRating : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.AgeRating {
      var __typename: String? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // go back to the start of the object so the fragment can read it again
      reader.z()
      // The fragment is parsed before __typename is checked, so even with a missing __typename the
      // whole fragment read runs before pb.f_2.a is called.
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        pb.f_2.a(reader, "__typename")
      }

      return de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.AgeRating(
        __typename = __typename,
        ageRatingFragment = ageRatingFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter write its fields into the same object
     * without a key of their own.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.AgeRating) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * Adapter for video, where only id is checked and duration and quality may stay null.
   */
  object Video : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "duration",
      "quality"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var quality: VideoQuality? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> duration = b_2.k.fromJson(reader, customScalarAdapters)
          // quality goes through VideoQualityAdapter wrapped by b_2.b and yields a VideoQuality
          // value.
          2 -> quality = b_2.b(VideoQualityAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (id == null) {
        pb.f_2.a(reader, "id")
      }

      return de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Video(
        id = id,
        duration = duration,
        quality = quality
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Video) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("duration")
      b_2.k.toJson(writer, customScalarAdapters, value.duration)
      writer.G("quality")
      b_2.b(VideoQualityAdapter).toJson(writer, customScalarAdapters, value.quality)
    }
  }

  /**
   * Adapter for season with a single unchecked number, so an empty object gives Season(number =
   * null).
   */
  object Season : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Season> {
    val RESPONSE_NAMES: List<String> = listOf(
      "number"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Season {
      var number: Int? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> number = b_2.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Season(
        number = number
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Season) {
      writer.G("number")
      b_2.k.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Adapter for each element of the genres list, where name and type are both read through b_2.i
   * and neither is checked.
   */
  object Genre : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Genre> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "type"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Genre {
      var name: String? = null
      var type: String? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> type = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Genre(
        name = name,
        type = type
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Genre) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.G("type")
      b_2.i.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Follows the same pattern as AgeRating, with
   * TrackingFragmentImpl_ResponseAdapter.TrackingFragment reading the remaining fields after
   * reader.z().
   */
  object Tracking : a_2<de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Tracking {
      var __typename: String? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // go back to the start of the object so the fragment can read it again
      reader.z()
      // As in AgeRating, __typename is checked only after this fragment read has finished.
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        pb.f_2.a(reader, "__typename")
      }

      return de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Tracking(
        __typename = __typename,
        trackingFragment = trackingFragment
      )
    }

    /**
     * The fragment's fields follow __typename in the same object, and no separate tracking key is
     * written.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment.Tracking) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }
}

/*
 * Converts a movie "watch next" hero fragment between a reader or writer and its model classes,
 * with one nested adapter object for each level of the data. The top adapter reads id and
 * watchNext, WatchNext reads two flags and an asset, Asset picks its OnMovie branch from
 * __typename, and OnMovie fans out to ResumePosition, AgeRating, Video, Genre and Tracking. Each
 * fromJson gathers fields into local nullables in a loop driven by reader.b2 over its
 * RESPONSE_NAMES, then runs any required-field checks and builds the model. Each toJson writes the
 * keys it owns through writer.G, each followed by its value. AgeRating and Tracking read their
 * object twice: once for __typename, and once through a fragment adapter.
 */
package de.ixviren.graphql.schema.fragment

import adapters.LicenseTypeAdapter as LicenseTypesAdapter
import app.adapters.MarkingAdapter
import adapters.VideoQualityAdapter
import app.graphql.LicenseType as LicenseTypes
import app.graphql.MarkingType as Marking
import app.graphql.TimestampType
import app.graphql.VideoQuality
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object MovieWatchNextHeroFragmentImpl_ResponseAdapter {
  /**
   * @return [MovieWatchNextHeroFragment]
   */
  object MovieWatchNextHeroFragment : a_2<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment> {
    /**
     * The when in fromJson treats result 0 as id and 1 as watchNext, which matches the positions
     * in this list; any other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "watchNext"
    )

    /**
     * Fields are taken in whatever order reader.b2 reports them. A key seen twice overwrites the
     * earlier value, because each branch assigns its local again.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment {
      var id: String? = null
      var watchNext: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.WatchNext? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          // watchNext has no null check after the loop, so a response without it yields a fragment
          // whose watchNext is null.
          1 -> watchNext = b_2.b(b_2.c(WatchNext)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only field here that gets a pb.f_2.a check when it is still null after the loop.
      if (id == null) {
        pb.f_2.a(reader, "id")
      }
      
      return de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment(
        id = id,
        watchNext = watchNext
      )
    }

    /**
     * Each writer.G call names the field whose value the next call writes, so the two calls in a
     * pair must stay together and in this order.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("watchNext")
      b_2.b(b_2.c(WatchNext)).toJson(writer, customScalarAdapters, value.watchNext)
    }
  }

  /**
   * @return [MovieWatchNextHeroFragment.WatchNext]
   */
  object WatchNext : a_2<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.WatchNext> {
    /**
     * Indexes 0 to 3 map to label, isSubscriptionRequired, isRegistrationRequired and asset. For
     * example, a b2 result of 2 stores into isRegistrationRequired, while 4 leaves the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "label",
        "isSubscriptionRequired",
        "isRegistrationRequired",
        "asset"
    )

    /**
     * None of the four fields is checked after the loop, so any missing key simply stays null in
     * the returned WatchNext.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.WatchNext {
      var label: String? = null
      var isSubscriptionRequired: Boolean? = null
      var isRegistrationRequired: Boolean? = null
      var asset: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Asset? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> label = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> isSubscriptionRequired = b_2.l.fromJson(reader, customScalarAdapters)
          2 -> isRegistrationRequired = b_2.l.fromJson(reader, customScalarAdapters)
          // The b_2.c(..., true) form is used only for Asset, AgeRating and Tracking, the three
          // nested adapters that read __typename first and may call reader.z.
          3 -> asset = b_2.b(b_2.c(Asset, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.WatchNext(
        label = label,
        isSubscriptionRequired = isSubscriptionRequired,
        isRegistrationRequired = isRegistrationRequired,
        asset = asset
      )
    }

    /**
     * Uses the same adapter expression for each field as fromJson does, so the two methods must
     * change together when a field's type changes.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.WatchNext) {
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
   * @return [MovieWatchNextHeroFragment.Asset]
   */
  object Asset : a_2<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Asset> {
    /**
     * Only __typename is read in the loop; the Movie fields are picked up afterwards by a second
     * pass through OnMovie.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Reads in two passes. First the loop finds __typename. Then, only if the n_2.c call on
     * "Movie", customScalarAdapters.c, customScalarAdapters.d and __typename returns true, OnMovie
     * reads the same object again.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Asset {
      var __typename: String? = null
      
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      // Unlike the other required fields, a missing __typename throws IllegalStateException
      // directly instead of going through pb.f_2.a, so the later n_2.c call never receives null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      
      // The Movie fields are only read when the concrete type matches
      val onMovie = if (n_2.c(n_2.h("Movie"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // rewind to read the same object again
        reader.z()
        // OnMovie.fromJson parses the whole object again, so the Movie fields come from this
        // second pass while the first loop kept only __typename.
        OnMovie.fromJson(reader, customScalarAdapters)
      } else {
        // When the n_2.c call returns false, onMovie stays null and the object is read only once.
        null
      }
      
      return de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Asset(
        __typename = __typename,
        onMovie = onMovie
      )
    }

    /**
     * OnMovie's fields are written into the same object right after __typename, with no key of
     * their own. A null onMovie therefore produces an object that holds only __typename.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Asset) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
    }
  }

  /**
   * @return [MovieWatchNextHeroFragment.OnMovie]
   */
  object OnMovie : a_2<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.OnMovie> {
    /**
     * Eleven keys at indexes 0 to 10; for example, a reader.b2 result of 6 routes to endsAt and 10
     * routes to productPlacement.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "markings",
        "resumePosition",
        "ageRating",
        "video",
        "title",
        "endsAt",
        "genres",
        "licenseTypes",
        "tracking",
        "productPlacement"
    )

    /**
     * After the loop, pb.f_2.a is applied to id, title, genres and licenseTypes if they are still
     * null. markings, resumePosition, ageRating, video, endsAt, tracking and productPlacement have
     * no check and stay null when their keys never appear.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.OnMovie {
      var id: String? = null
      var markings: List<Marking>? = null
      var resumePosition: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.ResumePosition? = null
      var ageRating: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.AgeRating? = null
      var video: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Video? = null
      var title: String? = null
      var endsAt: Long? = null
      var genres: List<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Genre>? = null
      var licenseTypes: List<LicenseTypes>? = null
      var tracking: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Tracking? = null
      var productPlacement: Boolean? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> markings = b_2.b(b_2.a(MarkingAdapter)).fromJson(reader, customScalarAdapters)
          2 -> resumePosition = b_2.b(b_2.c(ResumePosition)).fromJson(reader, customScalarAdapters)
          3 -> ageRating = b_2.b(b_2.c(AgeRating, true)).fromJson(reader, customScalarAdapters)
          4 -> video = b_2.b(b_2.c(Video)).fromJson(reader, customScalarAdapters)
          5 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          // endsAt is the one field whose adapter comes from customScalarAdapters.h, looked up by
          // TimestampType.type, so its conversion to Long depends on what the caller passes in.
          6 -> endsAt = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          // genres and licenseTypes use b_2.a(...) without the outer b_2.b that wraps markings,
          // and they are also the two lists given a pb.f_2.a check below.
          7 -> genres = b_2.a(b_2.c(Genre)).fromJson(reader, customScalarAdapters)
          8 -> licenseTypes = b_2.a(LicenseTypesAdapter).fromJson(reader, customScalarAdapters)
          9 -> tracking = b_2.b(b_2.c(Tracking, true)).fromJson(reader, customScalarAdapters)
          10 -> productPlacement = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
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
      
      return de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.OnMovie(
        id = id,
        markings = markings,
        resumePosition = resumePosition,
        ageRating = ageRating,
        video = video,
        title = title,
        endsAt = endsAt,
        genres = genres,
        licenseTypes = licenseTypes,
        tracking = tracking,
        productPlacement = productPlacement
      )
    }

    /**
     * Writes a key for each of the eleven fields, in RESPONSE_NAMES order and whatever its value,
     * with each value going through the adapter expression on the line after its key.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.OnMovie) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("markings")
      b_2.b(b_2.a(b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.G("resumePosition")
      b_2.b(b_2.c(ResumePosition)).toJson(writer, customScalarAdapters, value.resumePosition)
      writer.G("ageRating")
      b_2.b(b_2.c(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.G("video")
      b_2.b(b_2.c(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("endsAt")
      // Uses the same customScalarAdapters.h lookup as fromJson, so endsAt is written with
      // whatever TimestampType adapter the caller supplied.
      b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.endsAt)
      writer.G("genres")
      b_2.a(b_2.b(b_2.c(Genre))).toJson(writer, customScalarAdapters, value.genres)
      writer.G("licenseTypes")
      b_2.a(b_2.b(LicenseTypesAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.G("tracking")
      b_2.b(b_2.c(Tracking, true)).toJson(writer, customScalarAdapters, value.tracking)
      writer.G("productPlacement")
      b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    }
  }

  /**
   * @return [MovieWatchNextHeroFragment.ResumePosition]
   */
  object ResumePosition : a_2<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.ResumePosition> {
    /**
     * A single key, so a reader.b2 result of 0 stores position and anything else stops the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "position"
    )

    /**
     * position is required: if it is still null after the loop, it goes to pb.f_2.a with the key
     * name "position".
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.ResumePosition {
      var position: Int? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> position = b_2.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (position == null) {
        pb.f_2.a(reader, "position")
      }
      
      return de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.ResumePosition(
        position = position
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.ResumePosition) {
      writer.G("position")
      b_2.b.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * @return [MovieWatchNextHeroFragment.AgeRating]
   */
  object AgeRating : a_2<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * The loop keeps only __typename; then reader.z is called and
     * AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment parses the same object into
     * ageRatingFragment. The __typename check runs only after that second parse, so the fragment
     * is read even when __typename is missing.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.AgeRating {
      var __typename: String? = null
      
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      // rewind to read the same object again as the fragment
      reader.z()
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      if(__typename == null) {
        pb.f_2.a(reader, "__typename")
      }
      
      return de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.AgeRating(
        __typename = __typename,
        ageRatingFragment = ageRatingFragment
      )
    }

    /**
     * The fragment's fields follow __typename without a key of their own, so both parts end up in
     * one written object.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.AgeRating) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * @return [MovieWatchNextHeroFragment.Video]
   */
  object Video : a_2<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Video> {
    /**
     * Indexes 0, 1 and 2 map to id, duration and quality.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "duration",
        "quality"
    )

    /**
     * Only id is checked after the loop; duration and quality stay null when absent.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var quality: VideoQuality? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> duration = b_2.k.fromJson(reader, customScalarAdapters)
          2 -> quality = b_2.b(VideoQualityAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        pb.f_2.a(reader, "id")
      }
      
      return de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Video(
        id = id,
        duration = duration,
        quality = quality
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Video) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("duration")
      b_2.k.toJson(writer, customScalarAdapters, value.duration)
      writer.G("quality")
      b_2.b(VideoQualityAdapter).toJson(writer, customScalarAdapters, value.quality)
    }
  }

  /**
   * @return [MovieWatchNextHeroFragment.Genre]
   */
  object Genre : a_2<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Genre> {
    /**
     * Genre objects arrive through the b_2.c(Genre) list adapter in OnMovie, one call of fromJson
     * per list element.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "type"
    )

    /**
     * name and type both use b_2.i and have no check, so a genre missing either key still builds,
     * with null in that field.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Genre {
      var name: String? = null
      var type: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> type = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Genre(
        name = name,
        type = type
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Genre) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.G("type")
      b_2.i.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @return [MovieWatchNextHeroFragment.Tracking]
   */
  object Tracking : a_2<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Follows the same two-pass order as AgeRating. __typename is read first, then reader.z is
     * called and TrackingFragmentImpl_ResponseAdapter.TrackingFragment parses the same object. The
     * __typename check is placed after the fragment has been parsed.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Tracking {
      var __typename: String? = null
      
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      // rewind to read the same object again as the fragment
      reader.z()
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      if(__typename == null) {
        pb.f_2.a(reader, "__typename")
      }
      
      return de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Tracking(
        __typename = __typename,
        trackingFragment = trackingFragment
      )
    }

    /**
     * As in AgeRating.toJson, the tracking fragment's fields are written after __typename in the
     * same object, with no key for trackingFragment itself.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment.Tracking) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }
}

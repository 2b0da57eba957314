/*
 * Converts the watch-next hero fragment of a GraphQL response between JSON and its generated model
 * classes, with one adapter object for each nested type. The top adapter reads id and watchNext.
 * WatchNext passes compilationItemAsset to CompilationItemAsset, which hands the same JSON object
 * to OnCompilationItem when the type check passes, and that adapter then uses ResumePosition,
 * AgeRating, Video, Genre and Tracking. Every fromJson collects fields into local nullable
 * variables inside a loop and builds the model once the loop ends. Every toJson writes field names
 * in the order of its RESPONSE_NAMES list, while AgeRating and Tracking also parse their object a
 * second time through separate fragment adapters.
 */
package de.ixviren.graphql.schema.fragment

import adapters.LicenseTypeAdapter
import app.adapters.MarkingAdapter
import adapters.VideoQualityAdapter
import app.graphql.LicenseType as LicenseTypeType
import app.graphql.MarkingType as Marking
import app.graphql.TimestampType
import app.graphql.VideoQuality
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

/**
 * Each nested object holds only a constant name list and two methods, so the adapters share no
 * mutable state; nesting in the JSON becomes a chain of calls from one object to another.
 */
object CompilationWatchNextHeroFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the top-level fragment, where id is required and watchNext may be absent or null
   * in the model.
   */
  object CompilationWatchNextHeroFragment :
      a_2<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment> {
    /**
     * The position of each name is the branch number in fromJson, so this list and the when
     * branches must keep the same order; reordering only one of them would store values into the
     * wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "watchNext"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment {
      // Both start as null so the code after the loop can tell a field that never arrived from one
      // that was read.
      var _id: String? = null
      var _watchNext: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.WatchNext? = null
      // Fields may arrive in any order because each branch only stores into its own variable; if
      // the same index comes back twice, the later read wins, and the else branch is the only way
      // out of the loop.
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> _watchNext =
              b_2.b(b_2.c(WatchNext)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id falls back to the result of pb.f_2.a(reader, "id") only when it stayed null, while a
      // missing watchNext is passed on as null.
      return de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment(
        id = _id ?: pb.f_2.a(reader, "id"),
        watchNext = _watchNext
      )
    }

    /**
     * Writes the same two names as RESPONSE_NAMES, using the same adapter chain for watchNext as
     * fromJson so both directions agree on its shape.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("watchNext")
      b_2.b(b_2.c(WatchNext)).toJson(writer, customScalarAdapters,
          value.watchNext)
    }
  }

  /**
   * Adapter for the watchNext object; none of its four fields is required, so none of them has a
   * fallback.
   */
  object WatchNext :
      a_2<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.WatchNext> {
    val RESPONSE_NAMES: List<String> = listOf(
        "label",
        "isSubscriptionRequired",
        "isRegistrationRequired",
        "compilationItemAsset"
    )

    /**
     * For example, a response holding only label yields a WatchNext with that label, two null
     * flags and a null compilationItemAsset.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.WatchNext {
      var _label: String? = null
      var _isSubscriptionRequired: Boolean? = null
      var _isRegistrationRequired: Boolean? = null
      var _compilationItemAsset: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.CompilationItemAsset? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _label = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> _isSubscriptionRequired = b_2.l.fromJson(reader, customScalarAdapters)
          2 -> _isRegistrationRequired = b_2.l.fromJson(reader, customScalarAdapters)
          // compilationItemAsset is built with the extra true argument, like ageRating and
          // tracking, and all three are handled by adapters that parse their object a second time.
          3 -> _compilationItemAsset =
              b_2.b(b_2.c(CompilationItemAsset, true)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.WatchNext(
        label = _label,
        isSubscriptionRequired = _isSubscriptionRequired,
        isRegistrationRequired = _isRegistrationRequired,
        compilationItemAsset = _compilationItemAsset
      )
    }

    /**
     * Writes all four names even when their values are null, keeping the order of RESPONSE_NAMES.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.WatchNext
    ) {
      writer.G("label")
      b_2.i.toJson(writer, customScalarAdapters, value.label)
      writer.G("isSubscriptionRequired")
      b_2.l.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)
      writer.G("isRegistrationRequired")
      b_2.l.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
      writer.G("compilationItemAsset")
      b_2.b(b_2.c(CompilationItemAsset, true)).toJson(writer, customScalarAdapters,
          value.compilationItemAsset)
    }
  }

  /**
   * Adapter for an asset whose concrete type is known only from __typename; the first pass reads
   * that name alone and ignores the other fields.
   */
  object CompilationItemAsset :
      a_2<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.CompilationItemAsset> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.CompilationItemAsset {
      // Stays null unless the type check after the loop passes for this object.
      var _onCompilationItem: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.OnCompilationItem? = null
      var __typename: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val ____typename = __typename
      // Unlike the other adapters, a missing __typename here raises IllegalStateException at once,
      // because the type check that follows cannot run without the name.
      if (____typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Only a CompilationItem carries the inline fragment; the object is read again for it.
      if (n_2.c(n_2.h("CompilationItem"), customScalarAdapters.c,
          ____typename, customScalarAdapters.d, null)) {
        reader.z()
        // For any other __typename the asset keeps only its name, with onCompilationItem left
        // null.
        _onCompilationItem = OnCompilationItem.fromJson(reader, customScalarAdapters)
      }
      return de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.CompilationItemAsset(
        __typename = ____typename,
        onCompilationItem = _onCompilationItem
      )
    }

    /**
     * Output has __typename first, then the item fields with no field name of their own, so they
     * sit beside __typename in one object.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.CompilationItemAsset
    ) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // A null onCompilationItem writes only __typename, which is the same shape fromJson produces
      // for a type that fails the check.
      if (value.onCompilationItem != null) {
        OnCompilationItem.toJson(writer, customScalarAdapters, value.onCompilationItem)
      }
    }
  }

  /**
   * Adapter for the compilation item's own fields; id, title, genres and licenseTypes must be
   * present, while the other six may be null.
   */
  object OnCompilationItem :
      a_2<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.OnCompilationItem> {
    /**
     * Ten names, matched by position to branches 0 through 9 in fromJson.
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
        "tracking"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.OnCompilationItem {
      var _id: String? = null
      // The declared type List<Marking?>? allows null both for the whole list and for each
      // element.
      var _markings: List<Marking?>? = null
      var _resumePosition: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.ResumePosition? = null
      var _ageRating: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.AgeRating? = null
      var _video: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Video? = null
      var _title: String? = null
      var _endsAt: Long? = null
      var _genres: List<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Genre>? = null
      var _licenseTypes: List<LicenseTypeType?>? = null
      var _tracking: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Tracking? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> _markings =
              b_2.b(b_2.a(b_2.b(MarkingAdapter))).fromJson(reader,
                  customScalarAdapters)
          // resumePosition, ageRating, video and tracking are each read by the adapter object of
          // the same name further down this file.
          2 -> _resumePosition =
              b_2.b(b_2.c(ResumePosition)).fromJson(reader, customScalarAdapters)
          3 -> _ageRating = b_2.b(b_2.c(AgeRating, true)).fromJson(reader,
              customScalarAdapters)
          4 -> _video =
              b_2.b(b_2.c(Video)).fromJson(reader, customScalarAdapters)
          5 -> _title = b_2.a.fromJson(reader, customScalarAdapters)
          // endsAt is a custom scalar: its adapter is looked up on customScalarAdapters by
          // TimestampType.type at each call instead of being held in a field, and it yields a
          // Long.
          6 -> _endsAt =
              b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          // genres admits no null elements, unlike markings and licenseTypes, and the whole list
          // is required.
          7 -> _genres =
              b_2.a(b_2.c(Genre)).fromJson(reader, customScalarAdapters)
          8 -> _licenseTypes =
              b_2.a(b_2.b(LicenseTypeAdapter)).fromJson(reader, customScalarAdapters)
          9 -> _tracking = b_2.b(b_2.c(Tracking, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each required field falls back to pb.f_2.a with its own name; for example, a response
      // missing only title reaches that call with "title" while the other fields keep their read
      // values.
      return de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.OnCompilationItem(
        id = _id ?: pb.f_2.a(reader, "id"),
        markings = _markings,
        resumePosition = _resumePosition,
        ageRating = _ageRating,
        video = _video,
        title = _title ?: pb.f_2.a(reader, "title"),
        endsAt = _endsAt,
        genres = _genres ?: pb.f_2.a(reader, "genres"),
        licenseTypes = _licenseTypes ?: pb.f_2.a(reader, "licenseTypes"),
        tracking = _tracking
      )
    }

    /**
     * Writes all ten names in RESPONSE_NAMES order, with null values passed to the same adapter
     * chains used for reading.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.OnCompilationItem
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("markings")
      b_2.b(b_2.a(b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters,
          value.markings)
      writer.G("resumePosition")
      b_2.b(b_2.c(ResumePosition)).toJson(writer, customScalarAdapters,
          value.resumePosition)
      writer.G("ageRating")
      b_2.b(b_2.c(AgeRating, true)).toJson(writer, customScalarAdapters,
          value.ageRating)
      writer.G("video")
      b_2.b(b_2.c(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("endsAt")
      // The timestamp adapter is looked up again here, so writing endsAt goes through the same
      // registered entry as reading it.
      b_2.b(customScalarAdapters.h(TimestampType.type)).toJson(writer, customScalarAdapters,
          value.endsAt)
      writer.G("genres")
      b_2.a(b_2.b(b_2.c(Genre))).toJson(writer, customScalarAdapters,
          value.genres)
      writer.G("licenseTypes")
      b_2.a(b_2.b(LicenseTypeAdapter)).toJson(writer,
          customScalarAdapters, value.licenseTypes)
      writer.G("tracking")
      b_2.b(b_2.c(Tracking, true)).toJson(writer, customScalarAdapters,
          value.tracking)
    }
  }

  /**
   * Adapter for the resume position, where position is a required Int.
   */
  object ResumePosition :
      a_2<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.ResumePosition> {
    val RESPONSE_NAMES: List<String> = listOf(
        "position"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.ResumePosition {
      var _position: Int? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _position = b_2.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing position falls back to pb.f_2.a(reader, "position"), so the model never holds a
      // null position.
      return de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.ResumePosition(
        position = _position ?: pb.f_2.a(reader, "position")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.ResumePosition
    ) {
      writer.G("position")
      b_2.b.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Adapter that keeps __typename and takes every other value from
   * AgeRatingFragmentImpl_ResponseAdapter.
   */
  object AgeRating :
      a_2<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.AgeRating {
      var __typename: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start.
      reader.z()
      // The fragment is parsed before the fallback for a missing __typename runs, so that fallback
      // is reached only after the second pass has finished.
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      return de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.AgeRating(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        ageRatingFragment = ageRatingFragment
      )
    }

    /**
     * The fragment adapter writes right after __typename without a field name, so its output
     * follows __typename with no key of its own.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.AgeRating
    ) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * Adapter for video details; id is required, while duration and quality may be null.
   */
  object Video :
      a_2<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "duration",
        "quality"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Video {
      var _id: String? = null
      var _duration: Int? = null
      var _quality: VideoQuality? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> _duration = b_2.k.fromJson(reader, customScalarAdapters)
          // quality goes through VideoQualityAdapter, which turns the JSON value into the
          // VideoQuality type.
          2 -> _quality = b_2.b(VideoQualityAdapter).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id has a fallback, so a video sent without duration or quality still produces a
      // model, with those fields null.
      return de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Video(
        id = _id ?: pb.f_2.a(reader, "id"),
        duration = _duration,
        quality = _quality
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Video
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("duration")
      b_2.k.toJson(writer, customScalarAdapters, value.duration)
      writer.G("quality")
      b_2.b(VideoQualityAdapter).toJson(writer, customScalarAdapters,
          value.quality)
    }
  }

  /**
   * Adapter for one genre entry; both name and type are optional strings and use the same adapter.
   */
  object Genre :
      a_2<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Genre> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "type"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Genre {
      var _name: String? = null
      var _type: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _name = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> _type = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A genre with neither field present still yields a Genre with two nulls, so items in the
      // genres list are never null even when they are empty.
      return de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Genre(
        name = _name,
        type = _type
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Genre
    ) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.G("type")
      b_2.i.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for tracking data, following the same pattern as AgeRating: only __typename is read in
   * the first pass.
   */
  object Tracking :
      a_2<de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Tracking {
      var __typename: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start.
      reader.z()
      // The fragment is built before the fallback for __typename, as in AgeRating, so a missing
      // name is dealt with only after the second pass.
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      return de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Tracking(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        trackingFragment = trackingFragment
      )
    }

    /**
     * The output mirrors AgeRating.toJson: __typename first, then the fragment's output placed
     * right after it with no field name.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment.Tracking
    ) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }
}

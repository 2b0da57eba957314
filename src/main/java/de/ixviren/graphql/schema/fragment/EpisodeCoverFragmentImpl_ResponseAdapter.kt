/*
 * Converts an episode cover fragment and its nested objects between a streamed reader and a
 * writer, with one singleton adapter per type. EpisodeCoverFragment.fromJson reads the top-level
 * fields and hands each nested object to the matching adapter in this file. Video, Series and
 * Brand go on to delegate to License, Marker, Image, Brand, Genre and Logo. Tracking and AgeRating
 * read __typename, call reader.z() and then pass the same reader to the TrackingFragment and
 * AgeRatingFragment adapters. No adapter keeps mutable state, and every toJson calls writer.G with
 * each name of its RESPONSE_NAMES, in list order, before writing that value.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")

package de.ixviren.graphql.schema.fragment

import adapters.ImageTypeAdapter
import adapters.LicenseTypeAdapter
import adapters.MarkerType2Adapter
import app.adapters.MarkingAdapter
import adapters.VideoQualityAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType as Marking
import app.graphql.TimestampType
import app.graphql.VideoQuality

/**
 * Holds no state of its own. Each nested adapter is reached from a fromJson or toJson branch of
 * the type that contains it, so renaming or removing one means editing those call sites too.
 */
public object EpisodeCoverFragmentImpl_ResponseAdapter {
  /**
   * Entry point for the whole tree. Every other adapter in this object is reached from here,
   * either directly or through Video, Series, AgeRating and Tracking.
   */
  public object EpisodeCoverFragment : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment> {
    /**
     * The position of each name is the index that the when in fromJson matches on: 0 is id, 3 is
     * endsAt and 14 is productPlacement. Inserting or reordering a name shifts every later branch,
     * so this list and the when branches have to change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "number", "endsAt", "markings", "description", "resumePosition", "season", "video", "series", "ageRating", "genres", "licenseTypes", "tracking", "productPlacement")

    /**
     * Fields go into nullable locals in whatever order the loop meets them, and the object is
     * built only after the loop ends. A field that arrives twice keeps the later value, and a
     * field that never arrives stays null.
     */
    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment {
      var id: String? = null
      var title: String? = null
      var number: Int? = null
      var endsAt: Long? = null
      var markings: List<Marking>? = null
      var description: String? = null
      var resumePosition: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.ResumePosition? = null
      var season: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Season? = null
      var video: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Video? = null
      var series: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Series? = null
      var ageRating: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.AgeRating? = null
      var genres: List<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre1>? = null
      var licenseTypes: List<LicenseType>? = null
      var tracking: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Tracking? = null
      var productPlacement: Boolean? = null
      // The else branch is the only exit. The loop stops at the first reader.b2 result outside 0
      // to 14, for example 15 or -1.
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          // In this file, every String read with b_2.a belongs to a field that is checked for null
          // after its loop. Strings read with b_2.i, such as description here, are not checked.
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> number = b_2.k.fromJson(reader, customScalarAdapters)
          // The Long adapter is fetched from customScalarAdapters.h with TimestampType.type on
          // every call. toJson makes the same lookup for endsAt, so both directions follow
          // whatever customScalarAdapters supplies for that type.
          3 -> endsAt = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          // Lists that are not checked afterwards (markings here, licenses and markers in Video)
          // get an outer b_2.b around b_2.a. Checked lists such as genres and licenseTypes use
          // b_2.a alone.
          4 -> markings = b_2.b(b_2.a(MarkingAdapter)).fromJson(reader, customScalarAdapters)
          5 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          6 -> resumePosition = b_2.b(b_2.c(ResumePosition, false)).fromJson(reader, customScalarAdapters)
          7 -> season = b_2.b(b_2.c(Season, false)).fromJson(reader, customScalarAdapters)
          8 -> video = b_2.b(b_2.c(Video, false)).fromJson(reader, customScalarAdapters)
          9 -> series = b_2.b(b_2.c(Series, false)).fromJson(reader, customScalarAdapters)
          // AgeRating and Tracking are the only adapters passed true as the second argument of
          // b_2.c. Both of their fromJson methods call reader.z() and read the object a second
          // time.
          10 -> ageRating = b_2.b(b_2.c(AgeRating, true)).fromJson(reader, customScalarAdapters)
          // The top-level genres list uses Genre1, which reads name and type. Series.genres uses
          // Genre, which reads only name.
          11 -> genres = b_2.a(b_2.c(Genre1, false)).fromJson(reader, customScalarAdapters)
          12 -> licenseTypes = b_2.a(LicenseTypeAdapter).fromJson(reader, customScalarAdapters)
          13 -> tracking = b_2.b(b_2.c(Tracking, true)).fromJson(reader, customScalarAdapters)
          14 -> productPlacement = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, title, genres and licenseTypes are checked. For example, a response with id,
      // title and licenseTypes but no genres reaches pb.f_2.a(reader, "genres"). When several are
      // missing, the call for id comes first because the checks run in this order.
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
      // Unchecked fields are passed through as read, including null for any field that never
      // appeared.
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment(
        id = id,
        title = title,
        number = number,
        endsAt = endsAt,
        markings = markings,
        description = description,
        resumePosition = resumePosition,
        season = season,
        video = video,
        series = series,
        ageRating = ageRating,
        genres = genres,
        licenseTypes = licenseTypes,
        tracking = tracking,
        productPlacement = productPlacement
      )
    }

    /**
     * Writes all fifteen names in RESPONSE_NAMES order, and no field is skipped here when its
     * value is null. Each value goes through the same adapter chain that fromJson uses for that
     * field, except where a note below says otherwise.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("number")
      b_2.k.toJson(writer, customScalarAdapters, value.number)
      writer.G("endsAt")
      b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer,
          customScalarAdapters, value.endsAt)
      writer.G("markings")
      // Here MarkingAdapter is wrapped in b_2.b for each element, while the fromJson branch reads
      // elements with MarkingAdapter alone. Changing the element adapter therefore means editing
      // both lines.
      b_2.b(b_2.a(b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.G("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
      writer.G("resumePosition")
      b_2.b(b_2.c(ResumePosition, false)).toJson(writer, customScalarAdapters, value.resumePosition)
      writer.G("season")
      b_2.b(b_2.c(Season, false)).toJson(writer, customScalarAdapters, value.season)
      writer.G("video")
      b_2.b(b_2.c(Video, false)).toJson(writer, customScalarAdapters, value.video)
      writer.G("series")
      b_2.b(b_2.c(Series, false)).toJson(writer, customScalarAdapters, value.series)
      writer.G("ageRating")
      b_2.b(b_2.c(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.G("genres")
      // As with markings, the elements are written through an extra b_2.b that the fromJson branch
      // for genres does not use. The same difference applies to licenseTypes just below.
      b_2.a(b_2.b(b_2.c(Genre1, false))).toJson(writer, customScalarAdapters, value.genres)
      writer.G("licenseTypes")
      b_2.a(b_2.b(LicenseTypeAdapter)).toJson(writer, customScalarAdapters,
          value.licenseTypes)
      writer.G("tracking")
      b_2.b(b_2.c(Tracking, true)).toJson(writer, customScalarAdapters, value.tracking)
      writer.G("productPlacement")
      b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    }
  }

  /**
   * Handles one entry of Video.markers. None of its four fields is checked, so any field that
   * never appears is null in the result.
   */
  public object Marker : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Marker> {
    /**
     * Indices 0 to 3 map to type, end, start and source in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("type", "end", "start", "source")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Marker {
      var type: MarkerType2? = null
      var end: Int? = null
      var start: Int? = null
      var source: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in b_2.b, as are VideoQuality in Video and LicenseType in
          // License. Image.type instead uses its adapter bare and is checked for null.
          0 -> type = b_2.b(MarkerType2Adapter).fromJson(reader, customScalarAdapters)
          1 -> end = b_2.k.fromJson(reader, customScalarAdapters)
          2 -> start = b_2.k.fromJson(reader, customScalarAdapters)
          3 -> source = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The Marker is built from whatever was read, with no required field.
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Marker(
        type = type,
        end = end,
        start = start,
        source = source
      )
    }

    /**
     * Writes the four names in list order, each with the same adapter its fromJson branch uses.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Marker
    ) {
      writer.G("type")
      b_2.b(MarkerType2Adapter).toJson(writer, customScalarAdapters, value.type)
      writer.G("end")
      b_2.k.toJson(writer, customScalarAdapters, value.end)
      writer.G("start")
      b_2.k.toJson(writer, customScalarAdapters, value.start)
      writer.G("source")
      b_2.i.toJson(writer, customScalarAdapters, value.source)
    }
  }

  /**
   * Used only for the elements of Video.licenses. Both dates use the same custom scalar lookup as
   * the top-level endsAt.
   */
  public object License : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.License> {
    public val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "type")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.License {
      var startDate: Long? = null
      var endDate: Long? = null
      var type: LicenseType? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> startDate = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          1 -> endDate = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          2 -> type = b_2.b(LicenseTypeAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No date or type is checked, so a license can come back with any of its three fields null.
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.License(
        startDate = startDate,
        endDate = endDate,
        type = type
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.License
    ) {
      // The lookup for the timestamp adapter is repeated for each date, exactly as in fromJson.
      writer.G("startDate")
      b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer,
          customScalarAdapters, value.startDate)
      writer.G("endDate")
      b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer,
          customScalarAdapters, value.endDate)
      writer.G("type")
      b_2.b(LicenseTypeAdapter).toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reached through EpisodeCoverFragment.video. It hands each element of licenses to License and
   * each element of markers to Marker.
   */
  public object Video : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Video> {
    /**
     * Indices 0 to 4 are id, duration, quality, licenses and markers.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "duration", "quality", "licenses",
        "markers")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var quality: VideoQuality? = null
      var licenses: List<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.License>? = null
      var markers: List<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Marker>? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> duration = b_2.k.fromJson(reader, customScalarAdapters)
          2 -> quality = b_2.b(VideoQualityAdapter).fromJson(reader,
              customScalarAdapters)
          // The License adapter sits inside b_2.c, then b_2.a, then b_2.b. This is the same outer
          // wrapping as markers, and neither list is checked after the loop.
          3 -> licenses = b_2.b(b_2.a(b_2.c(License, false)))
              .fromJson(reader, customScalarAdapters)
          4 -> markers = b_2.b(b_2.a(b_2.c(Marker, false))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id is the only field of Video that is checked; duration, quality, licenses and markers may
      // stay null.
      if (id == null) {
        pb.f_2.a(reader, "id")
      }
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Video(
        id = id,
        duration = duration,
        quality = quality,
        licenses = licenses,
        markers = markers
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Video
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("duration")
      b_2.k.toJson(writer, customScalarAdapters, value.duration)
      writer.G("quality")
      b_2.b(VideoQualityAdapter).toJson(writer, customScalarAdapters, value.quality)
      writer.G("licenses")
      // The write chain adds a b_2.b around each element that the read chain for licenses lacks.
      // markers below has the same extra wrapping.
      b_2.b(b_2.a(b_2.b(b_2.c(License, false)))).toJson(writer,
          customScalarAdapters, value.licenses)
      writer.G("markers")
      b_2.b(b_2.a(b_2.b(b_2.c(Marker, false)))).toJson(writer,
          customScalarAdapters, value.markers)
    }
  }

  /**
   * Single-field adapter used by Brand.logo. Its url is read with b_2.a and checked after the
   * loop.
   */
  public object Logo : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Logo {
      var url: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a url, pb.f_2.a is called with "url" before the Logo is built.
      if (url == null) {
        pb.f_2.a(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Logo(
        url = url
      )
    }

    /**
     * Writes url with b_2.a, matching the read side.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Logo
    ) {
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Used for each element of Series.images. Every one of its four fields is checked for null after
   * the loop.
   */
  public object Image : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("lightAccentColor", "darkAccentColor", "url",
        "type")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Image {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var url: String? = null
      var type: ImageType? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> lightAccentColor = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> darkAccentColor = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> url = b_2.a.fromJson(reader, customScalarAdapters)
          // ImageTypeAdapter is used bare, without b_2.b, here and in toJson. It is the only
          // non-list enum field in the file handled without that wrapping.
          3 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in list order: lightAccentColor, darkAccentColor, url, then type.
      if (lightAccentColor == null) {
        pb.f_2.a(reader, "lightAccentColor")
      }
      if (darkAccentColor == null) {
        pb.f_2.a(reader, "darkAccentColor")
      }
      if (url == null) {
        pb.f_2.a(reader, "url")
      }
      if (type == null) {
        pb.f_2.a(reader, "type")
      }
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Image(
        lightAccentColor = lightAccentColor,
        darkAccentColor = darkAccentColor,
        url = url,
        type = type
      )
    }

    /**
     * Writes the four names in RESPONSE_NAMES order, using the same adapters as fromJson.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Image
    ) {
      writer.G("lightAccentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.G("darkAccentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
      writer.G("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Used for each element of Series.brands, and it hands logo to Logo.
   */
  public object Brand : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Brand> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "logoOpacity", "path")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Brand {
      var id: String? = null
      var title: String? = null
      var logo: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Logo? = null
      var logoOpacity: Int? = null
      var path: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          // Unlike the nested objects of the top-level fragment, Logo here gets b_2.c with no
          // outer b_2.b. logo is then checked for null along with id and title.
          2 -> logo = b_2.c(Logo, false).fromJson(reader, customScalarAdapters)
          3 -> logoOpacity = b_2.k.fromJson(reader, customScalarAdapters)
          4 -> path = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and logo are checked. logoOpacity and path may stay null.
      if (id == null) {
        pb.f_2.a(reader, "id")
      }
      if (title == null) {
        pb.f_2.a(reader, "title")
      }
      if (logo == null) {
        pb.f_2.a(reader, "logo")
      }
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Brand(
        id = id,
        title = title,
        logo = logo,
        logoOpacity = logoOpacity,
        path = path
      )
    }

    /**
     * The logo is written with the same bare b_2.c(Logo, false) chain that fromJson reads it with.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Brand
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("logo")
      b_2.c(Logo, false).toJson(writer, customScalarAdapters, value.logo)
      writer.G("logoOpacity")
      b_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Read for each element of Series.genres. Its only field, name, is not checked, so an element
   * without a name keeps null.
   */
  public object Genre : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre {
      var name: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre(
        name = name
      )
    }

    /**
     * Writes name with b_2.i, as fromJson reads it.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre
    ) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Used for the elements of the top-level genres list. It reads name plus type and checks
   * neither.
   */
  public object Genre1 : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre1> {
    /**
     * Index 0 is name and index 1 is type.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "type")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre1 {
      var name: String? = null
      var type: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> type = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre1(
        name = name,
        type = type
      )
    }

    /**
     * Writes both names in list order with b_2.i.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre1
    ) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.G("type")
      b_2.i.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads the same object twice: once here for __typename, and again after reader.z() through
   * TrackingFragmentImpl_ResponseAdapter.TrackingFragment. The fragment result is stored next to
   * the type name.
   */
  public object Tracking : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Tracking> {
    /**
     * Only __typename is listed, so this loop fills no other local. Every other field of the
     * object is left to the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Tracking {
      var __typename: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.z()
      // The fragment is parsed before the __typename check below. A missing __typename is
      // therefore only acted on after the fragment adapter has already read the object.
      val fragment_trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        pb.f_2.a(reader, "__typename")
      }

      // The result pairs the type name with the parsed fragment; neither is read by any other code
      // in this file.
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Tracking(
        __typename = __typename,
        trackingFragment = fragment_trackingFragment
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Tracking
    ) {
      // The fragment's toJson follows with the same writer and no writer.G call of its own here,
      // so whatever it writes comes right after __typename in the same object.
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }

  /**
   * Follows the same two-pass pattern as Tracking, using
   * AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment for the second pass.
   */
  public object AgeRating : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.AgeRating> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.AgeRating {
      var __typename: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.z()
      // As in Tracking, this runs before __typename is checked, so the fragment adapter always
      // reads the object first.
      val fragment_ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        pb.f_2.a(reader, "__typename")
      }

      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.AgeRating(
        __typename = __typename,
        ageRatingFragment = fragment_ageRatingFragment
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.AgeRating
    ) {
      // Writes __typename first. The fragment's own output then follows in the same object, with
      // no separate name written for it.
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
          value.ageRatingFragment)
    }
  }

  /**
   * Reached through EpisodeCoverFragment.series. It hands images, brands and genres to Image,
   * Brand and Genre one element at a time, so reading a Series also reaches Logo through Brand.
   */
  public object Series : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Series> {
    /**
     * Nine names, indices 0 to 8, which the when below matches in the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "images", "brands", "title", "tagline",
        "description", "genres", "licenseTypes", "path")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Series {
      var id: String? = null
      var images: List<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Image>? = null
      var brands: List<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Brand>? = null
      var title: String? = null
      var tagline: String? = null
      var description: String? = null
      var genres: List<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Genre>? = null
      var licenseTypes: List<LicenseType>? = null
      var path: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> images = b_2.a(b_2.c(Image, false)).fromJson(reader, customScalarAdapters)
          2 -> brands = b_2.a(b_2.c(Brand, false)).fromJson(reader, customScalarAdapters)
          3 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          4 -> tagline = b_2.i.fromJson(reader, customScalarAdapters)
          5 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          6 -> genres = b_2.a(b_2.c(Genre, false)).fromJson(reader,
              customScalarAdapters)
          7 -> licenseTypes = b_2.a(LicenseTypeAdapter).fromJson(reader,
              customScalarAdapters)
          8 -> path = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six of the nine fields are checked. The three left nullable, tagline, description and
      // path, are exactly the ones read with b_2.i.
      if (id == null) {
        pb.f_2.a(reader, "id")
      }
      if (images == null) {
        pb.f_2.a(reader, "images")
      }
      if (brands == null) {
        pb.f_2.a(reader, "brands")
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
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Series(
        id = id,
        images = images,
        brands = brands,
        title = title,
        tagline = tagline,
        description = description,
        genres = genres,
        licenseTypes = licenseTypes,
        path = path
      )
    }

    /**
     * Writes the nine names in list order. The three object lists and licenseTypes each get an
     * extra element-level b_2.b that their fromJson branches lack.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Series
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("images")
      // The read side uses b_2.a(b_2.c(Image, false)) for images. Changing the element adapter
      // means editing both chains, and the same holds for brands, genres and licenseTypes below.
      b_2.a(b_2.b(b_2.c(Image, false))).toJson(writer, customScalarAdapters,
          value.images)
      writer.G("brands")
      b_2.a(b_2.b(b_2.c(Brand, false))).toJson(writer, customScalarAdapters,
          value.brands)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("tagline")
      b_2.i.toJson(writer, customScalarAdapters, value.tagline)
      writer.G("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
      writer.G("genres")
      b_2.a(b_2.b(b_2.c(Genre, false))).toJson(writer, customScalarAdapters,
          value.genres)
      writer.G("licenseTypes")
      b_2.a(b_2.b(LicenseTypeAdapter)).toJson(writer, customScalarAdapters,
          value.licenseTypes)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Single Int field read with b_2.k, like the other Int fields. It is not checked, so a season
   * without a number keeps null.
   */
  public object Season : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Season> {
    public val RESPONSE_NAMES: List<String> = listOf("number")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Season {
      var number: Int? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> number = b_2.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Season(
        number = number
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.Season
    ) {
      writer.G("number")
      b_2.k.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * position is read with b_2.b used directly, where every other Int in this file uses b_2.k. It
   * is also the only Int field checked for null after its loop.
   */
  public object ResumePosition : a_2<de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.ResumePosition> {
    public val RESPONSE_NAMES: List<String> = listOf("position")

    public override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.ResumePosition {
      var position: Int? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> position = b_2.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without position, pb.f_2.a is called with "position" before the ResumePosition is built.
      if (position == null) {
        pb.f_2.a(reader, "position")
      }
      return de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.ResumePosition(
        position = position
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      `value`: de.ixviren.graphql.schema.fragment.EpisodeCoverFragment.ResumePosition
    ) {
      writer.G("position")
      // Uses the same b_2.b as fromJson, so position is read and written through one adapter.
      b_2.b.toJson(writer, customScalarAdapters, value.position)
    }
  }
}

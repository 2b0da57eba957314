/*
 * Reads and writes an ExtraCoverFragment and each of its nested parts, with one adapter object per
 * part. Each fromJson loops over reader.u1(RESPONSE_NAMES) and uses the returned index to pick
 * which local to fill. It stops at any index it has no branch for, then builds the value and
 * asserts the required fields with !!. Each toJson emits the same fields in RESPONSE_NAMES order,
 * pairing every name with the adapter expression its fromJson branch uses. The top-level
 * ExtraCoverFragment adapter composes the others, and Parent and AgeRating pass the same reader
 * and writer on to fragment adapters defined elsewhere in this package.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import o9.b_2
import o9.d_2
import o9.m_2
import o9.z_2
import s9.f_2
import s9.g_2
import typeadapters.CoverTypeAdapter
import typeadapters.LicenseTypeAdapter
import typeadapters.MarkerTypeAdapter
import typeadapters.SettingsBaseFragment
import types.AccentColorType
import types.CoverType
import types.ImageType
import types.LicenseType
import types.LiveLaneBinding
import types.MarkerType

/**
 * Groups the adapters so nested ones can refer to each other by short name, as Brand does with
 * Logo and Video with License and Marker. Each object holds only its RESPONSE_NAMES list, so one
 * instance serves every call.
 */
public object ExtraCoverFragmentImpl_ResponseAdapter {
  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Image]
   */
  public object Image : b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Image> {
    /**
     * The position of each name is the index the when below matches: reader.u1 returning 0 fills
     * _accentColor, 1 fills _type and 2 fills _url. Reordering or inserting a name without
     * renumbering the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "accentColor",
      "type",
      "url"
    )

    /**
     * Each field starts as null so that a missing one can be detected, and a name read twice
     * overwrites the earlier value. The loop leaves normally only through else -> break, so the
     * reader must yield an index outside 0..2 after the last known field.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Image {
      var _accentColor: String? = null
      var _type: ImageType? = null
      var _url: String? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          // accentColor goes through the adapter returned by
          // customScalarAdapters.g<String>(AccentColorType.type), so how it is decoded depends on
          // the customScalarAdapters passed in rather than on a fixed adapter; toJson uses the
          // same expression.
          0 -> { _accentColor = customScalarAdapters.g<String>(AccentColorType.type).fromJson(reader, customScalarAdapters)
          }
          // The ImageType value comes from SettingsBaseFragment.adapter, the same adapter toJson
          // uses for it.
          1 -> { _type = SettingsBaseFragment.adapter.fromJson(reader, customScalarAdapters)
          }
          2 -> { _url = d_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // All three fields are required: if any was never read, its !! throws a NullPointerException
      // and no Image is built.
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Image(
        accentColor = _accentColor!!,
        type = _type!!,
        url = _url!!
      )
    }

    /**
     * Emits accentColor, type and url in this fixed order, whatever order the input had. Each
     * value is paired with the string of its RESPONSE_NAMES entry, so renaming a field means
     * changing both places.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Image,
    ): Unit {
      writer.v0("accentColor")
      customScalarAdapters.g<String>(AccentColorType.type).toJson(writer, customScalarAdapters, value.accentColor)
      writer.v0("type")
      SettingsBaseFragment.adapter.toJson(writer, customScalarAdapters, value.type)
      writer.v0("url")
      d_2.a.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Logo]
   */
  public object Logo : b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Logo> {
    /**
     * With a single name, reader.u1 returning 0 fills _url and any other index ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Logo {
      var _url: String? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> { _url = d_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // url is required, so a Logo without it throws at the !! rather than yielding a null url.
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Logo(
        url = _url!!
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Logo,
    ): Unit {
      // Mirrors fromJson: the single url value goes through the same d_2.a adapter.
      writer.v0("url")
      d_2.a.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.AgeRating]
   */
  public object AgeRating :
      b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.AgeRating> {
    /**
     * Only __typename is matched here; the fragment's own fields are not listed and are read
     * afterwards by AgeRatingFragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The result combines two reads from one reader: __typename from the loop and the fragment
     * from AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.AgeRating {
      var __typename: String? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> { __typename = d_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // reader.q() is called between the loop and the nested fromJson, the same order Parent uses
      // before each of its fragment adapters.
      reader.q()
      val _ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      // __typename must have been read or the !! throws, while the fragment value is passed
      // through as returned, with no null check here.
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.AgeRating(
        __typename = __typename!!,
        ageRatingFragment = _ageRatingFragment
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.AgeRating,
    ): Unit {
      writer.v0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's toJson is called directly, with no writer.v0 before it, so its output is
      // not placed under a name of its own.
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.License]
   */
  public object License : b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.License> {
    /**
     * Indices 0, 1 and 2 map to type, startDate and endDate.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "startDate",
      "endDate"
    )

    /**
     * Every License field is optional and none is asserted. An object carrying none of the three
     * names therefore yields a License whose type, startDate and endDate are all null.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.License {
      var _type: LicenseType? = null
      var _startDate: Long? = null
      var _endDate: Long? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> { _type = d_2.b(LicenseTypeAdapter.adapter).fromJson(reader, customScalarAdapters)
          }
          // startDate and endDate use the adapter from
          // customScalarAdapters.g<Long>(LiveLaneBinding.type), wrapped in d_2.b like type. The
          // wrapper is rebuilt on every call rather than kept in a field.
          1 -> { _startDate = d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.type)).fromJson(reader, customScalarAdapters)
          }
          2 -> { _endDate = d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.type)).fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.License(
        type = _type,
        startDate = _startDate,
        endDate = _endDate
      )
    }

    /**
     * Writes all three names even when their values are null, passing the null to the same wrapped
     * adapters used for reading.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.License,
    ): Unit {
      writer.v0("type")
      d_2.b(LicenseTypeAdapter.adapter).toJson(writer, customScalarAdapters, value.type)
      writer.v0("startDate")
      d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.type)).toJson(writer, customScalarAdapters, value.startDate)
      writer.v0("endDate")
      d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.type)).toJson(writer, customScalarAdapters, value.endDate)
    }
  }

  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Brand]
   */
  public object Brand : b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Brand> {
    /**
     * Index 2, logo, is the only nested object field here and is read with the Logo object defined
     * above.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "logo",
      "logoOpacity"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Brand {
      var _id: String? = null
      var _title: String? = null
      var _logo: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Logo? = null
      var _logoOpacity: Int? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> { _id = d_2.a.fromJson(reader, customScalarAdapters)
          }
          1 -> { _title = d_2.a.fromJson(reader, customScalarAdapters)
          }
          // logo is decoded by the sibling Logo object wrapped as d_2.d(Logo, false); toJson uses
          // the identical wrapper.
          2 -> { _logo = d_2.d(Logo, false).fromJson(reader, customScalarAdapters)
          }
          3 -> { _logoOpacity = d_2.k.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // id, title and logo are required and throw at !! when absent, while logoOpacity may stay
      // null.
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Brand(
        id = _id!!,
        title = _title!!,
        logo = _logo!!,
        logoOpacity = _logoOpacity
      )
    }

    /**
     * Writes id, title, logo and logoOpacity in list order, with logoOpacity written even when
     * null.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Brand,
    ): Unit {
      writer.v0("id")
      d_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("title")
      d_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.v0("logo")
      d_2.d(Logo, false).toJson(writer, customScalarAdapters, value.logo)
      writer.v0("logoOpacity")
      d_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Marker]
   */
  public object Marker : b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Marker> {
    /**
     * end is listed before start, so index 1 fills _end and index 2 fills _start. The branches
     * follow this list, not the order a reader might expect.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "end",
      "start",
      "source"
    )

    /**
     * All four Marker fields are optional, so a marker object carrying none of these names still
     * produces a Marker with every property null.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Marker {
      var _type: MarkerType? = null
      var _end: Int? = null
      var _start: Int? = null
      var _source: String? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> { _type = d_2.b(MarkerTypeAdapter.adapter).fromJson(reader, customScalarAdapters)
          }
          1 -> { _end = d_2.k.fromJson(reader, customScalarAdapters)
          }
          2 -> { _start = d_2.k.fromJson(reader, customScalarAdapters)
          }
          // source uses d_2.i, the same adapter Tracking uses for its optional strings, while end
          // and start use d_2.k.
          3 -> { _source = d_2.i.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Marker(
        type = _type,
        end = _end,
        start = _start,
        source = _source
      )
    }

    /**
     * Writes type, end, start and source in list order, so end again comes before start.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Marker,
    ): Unit {
      writer.v0("type")
      d_2.b(MarkerTypeAdapter.adapter).toJson(writer, customScalarAdapters, value.type)
      writer.v0("end")
      d_2.k.toJson(writer, customScalarAdapters, value.end)
      writer.v0("start")
      d_2.k.toJson(writer, customScalarAdapters, value.start)
      writer.v0("source")
      d_2.i.toJson(writer, customScalarAdapters, value.source)
    }
  }

  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Video]
   */
  public object Video : b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Video> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "licenses",
      "markers",
      "duration"
    )

    /**
     * Only id is asserted below; licenses, markers and duration keep null when their names never
     * appear.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Video {
      var _id: String? = null
      var _licenses: List<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.License?>? = null
      var _markers: List<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Marker?>? = null
      var _duration: Int? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> { _id = d_2.a.fromJson(reader, customScalarAdapters)
          }
          // licenses and markers each go through four nested wrappers,
          // d_2.b(d_2.a(d_2.b(d_2.d(...)))), matching the declared List<License?>? in which both
          // the list and each element may be null. toJson repeats the same nesting.
          1 -> { _licenses = d_2.b(d_2.a(d_2.b(d_2.d(License, false)))).fromJson(reader, customScalarAdapters)
          }
          2 -> { _markers = d_2.b(d_2.a(d_2.b(d_2.d(Marker, false)))).fromJson(reader, customScalarAdapters)
          }
          3 -> { _duration = d_2.k.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // A Video without id throws a NullPointerException at the !!.
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Video(
        id = _id!!,
        licenses = _licenses,
        markers = _markers,
        duration = _duration
      )
    }

    /**
     * Writes id, licenses, markers and duration in list order, using the same nested wrappers for
     * the two lists.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Video,
    ): Unit {
      writer.v0("id")
      d_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("licenses")
      d_2.b(d_2.a(d_2.b(d_2.d(License, false)))).toJson(writer, customScalarAdapters, value.licenses)
      writer.v0("markers")
      d_2.b(d_2.a(d_2.b(d_2.d(Marker, false)))).toJson(writer, customScalarAdapters, value.markers)
      writer.v0("duration")
      d_2.k.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Tracking]
   */
  public object Tracking : b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Tracking> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "agofCode",
      "externalAssetId",
      "brand"
    )

    /**
     * All three fields use d_2.i and none is asserted, so an empty tracking object yields a
     * Tracking whose three properties are null.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Tracking {
      var _agofCode: String? = null
      var _externalAssetId: String? = null
      var _brand: String? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> { _agofCode = d_2.i.fromJson(reader, customScalarAdapters)
          }
          1 -> { _externalAssetId = d_2.i.fromJson(reader, customScalarAdapters)
          }
          2 -> { _brand = d_2.i.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Tracking(
        agofCode = _agofCode,
        externalAssetId = _externalAssetId,
        brand = _brand
      )
    }

    /**
     * Writes agofCode, externalAssetId and brand in order, nulls included.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Tracking,
    ): Unit {
      writer.v0("agofCode")
      d_2.i.toJson(writer, customScalarAdapters, value.agofCode)
      writer.v0("externalAssetId")
      d_2.i.toJson(writer, customScalarAdapters, value.externalAssetId)
      writer.v0("brand")
      d_2.i.toJson(writer, customScalarAdapters, value.brand)
    }
  }

  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Parent]
   */
  public object Parent : b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Parent> {
    /**
     * Only __typename is matched by name; which fragment fields follow depends on the type checks
     * after the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, then runs eight independent checks through m_2.b, one per type name. Each
     * check that passes calls reader.q() and parses the matching cover fragment from the same
     * reader. The checks are not exclusive: every passing check sets its field and every failing
     * check leaves its field null. For example, if only the "Movie" check passes,
     * movieCoverFragment is set and the other seven fragment fields are null.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Parent {
      // seasonCoverFragment is a var set in an if at the end, whereas the other seven are vals
      // built with takeIf and let. Both forms leave the field null when the check fails.
      var seasonCoverFragment: SeasonCoverFragment? = null
      var __typename: String? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> { __typename = d_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // A Parent without __typename fails here with an IllegalStateException carrying the message
      // below, before any fragment is parsed, because every check needs the name.
      checkNotNull(__typename) { "__typename was not found" }
      // takeIf yields null when m_2.b returns false, so let, its reader.q() and the fragment parse
      // are all skipped. Each later passing check calls reader.q() again before its own parse.
      val episodeCoverFragment = __typename.takeIf{ m_2.b(m_2.e("Episode"),customScalarAdapters.e().c(),__typename,customScalarAdapters.e(),null) }?.let {
        reader.q()
        EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      val movieCoverFragment = __typename.takeIf{ m_2.b(m_2.e("Movie"),customScalarAdapters.e().c(),__typename,customScalarAdapters.e(),null) }?.let {
        reader.q()
        MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      val seriesCoverFragment = __typename.takeIf{ m_2.b(m_2.e("Series"),customScalarAdapters.e().c(),__typename,customScalarAdapters.e(),null) }?.let {
        reader.q()
        SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      val compilationCoverFragment = __typename.takeIf{ m_2.b(m_2.e("Compilation"),customScalarAdapters.e().c(),__typename,customScalarAdapters.e(),null) }?.let {
        reader.q()
        CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      val sportsMatchCoverFragment = __typename.takeIf{ m_2.b(m_2.e("SportsMatch"),customScalarAdapters.e().c(),__typename,customScalarAdapters.e(),null) }?.let {
        reader.q()
        SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      val sportsCompetitionFragment = __typename.takeIf{ m_2.b(m_2.e("SportsCompetition"),customScalarAdapters.e().c(),__typename,customScalarAdapters.e(),null) }?.let {
        reader.q()
        SportsCompetitionFragmentImpl_ResponseAdapter.SportsCompetitionFragment.fromJson(reader,
            customScalarAdapters)
      }
      val sportsStageCoverFragment = __typename.takeIf{ m_2.b(m_2.e("SportsStage"),customScalarAdapters.e().c(),__typename,customScalarAdapters.e(),null) }?.let {
        reader.q()
        SportsStageCoverFragmentImpl_ResponseAdapter.SportsStageCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      // Same check as above, written as an if. Placing it after the other seven makes the Season
      // parse run last.
      if (m_2.b(m_2.e("Season"),customScalarAdapters.e().c(),__typename,customScalarAdapters.e(),null)) {
        reader.q()
        seasonCoverFragment = SeasonCoverFragmentImpl_ResponseAdapter.SeasonCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      // __typename is non-null here because of the checkNotNull smart cast, so no !! is needed.
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Parent(
        __typename = __typename,
        episodeCoverFragment = episodeCoverFragment,
        movieCoverFragment = movieCoverFragment,
        seriesCoverFragment = seriesCoverFragment,
        compilationCoverFragment = compilationCoverFragment,
        sportsMatchCoverFragment = sportsMatchCoverFragment,
        sportsCompetitionFragment = sportsCompetitionFragment,
        sportsStageCoverFragment = sportsStageCoverFragment,
        seasonCoverFragment = seasonCoverFragment
      )
    }

    /**
     * Writes __typename, then calls each non-null fragment's toJson directly, with no name before
     * it. The order is Episode, Movie, Series, Compilation, SportsMatch, SportsCompetition,
     * SportsStage, Season, and null fragments are skipped.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Parent,
    ): Unit {
      writer.v0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.episodeCoverFragment != null) {
        EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(writer,
            customScalarAdapters, value.episodeCoverFragment)
      }
      if (value.movieCoverFragment != null) {
        MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer,
            customScalarAdapters, value.movieCoverFragment)
      }
      if (value.seriesCoverFragment != null) {
        SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(writer,
            customScalarAdapters, value.seriesCoverFragment)
      }
      if (value.compilationCoverFragment != null) {
        CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.toJson(writer,
            customScalarAdapters, value.compilationCoverFragment)
      }
      if (value.sportsMatchCoverFragment != null) {
        SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(writer,
            customScalarAdapters, value.sportsMatchCoverFragment)
      }
      if (value.sportsCompetitionFragment != null) {
        SportsCompetitionFragmentImpl_ResponseAdapter.SportsCompetitionFragment.toJson(writer,
            customScalarAdapters, value.sportsCompetitionFragment)
      }
      if (value.sportsStageCoverFragment != null) {
        SportsStageCoverFragmentImpl_ResponseAdapter.SportsStageCoverFragment.toJson(writer,
            customScalarAdapters, value.sportsStageCoverFragment)
      }
      if (value.seasonCoverFragment != null) {
        SeasonCoverFragmentImpl_ResponseAdapter.SeasonCoverFragment.toJson(writer,
            customScalarAdapters, value.seasonCoverFragment)
      }
    }
  }

  /**
   * @return [de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment]
   */
  public object ExtraCoverFragment :
      b_2<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment> {
    /**
     * Twelve names, with one when branch for each index from 0 to 11 in this order, so index 11 is
     * endsAt.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "images",
      "parent",
      "path",
      "title",
      "tracking",
      "type",
      "video",
      "ageRating",
      "brands",
      "description",
      "endsAt"
    )

    /**
     * Fields are filled in whatever order the reader supplies them. After the loop, id, images,
     * title and brands must all be present or the !! throws a NullPointerException, while the
     * other eight may be null.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment {
      var _id: String? = null
      var _images: List<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Image?>? = null
      var _parent: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Parent? = null
      var _path: String? = null
      var _title: String? = null
      var _tracking: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Tracking? = null
      var _type: CoverType? = null
      var _video: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Video? = null
      var _ageRating: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.AgeRating? = null
      var _brands: List<de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment.Brand?>? = null
      var _description: String? = null
      var _endsAt: Long? = null
      while (true) {
        when (reader.u1(RESPONSE_NAMES)) {
          0 -> { _id = d_2.a.fromJson(reader, customScalarAdapters)
          }
          // images and brands use d_2.a outermost with no d_2.b, unlike Video's licenses and
          // markers, and both are asserted with !! below; their elements are typed as nullable.
          1 -> { _images = d_2.a(d_2.b(d_2.d(Image, false))).fromJson(reader, customScalarAdapters)
          }
          // parent and ageRating, whose adapters read __typename and then hand over to fragment
          // adapters, are wrapped with d_2.c(..., true), while the plain objects use d_2.d(...,
          // false). toJson keeps the same pairing.
          2 -> { _parent = d_2.b(d_2.c(Parent, true)).fromJson(reader, customScalarAdapters)
          }
          3 -> { _path = d_2.i.fromJson(reader, customScalarAdapters)
          }
          4 -> { _title = d_2.a.fromJson(reader, customScalarAdapters)
          }
          5 -> { _tracking = d_2.b(d_2.d(Tracking, false)).fromJson(reader, customScalarAdapters)
          }
          6 -> { _type = d_2.b(CoverTypeAdapter.adapter).fromJson(reader, customScalarAdapters)
          }
          7 -> { _video = d_2.b(d_2.d(Video, false)).fromJson(reader, customScalarAdapters)
          }
          8 -> { _ageRating = d_2.b(d_2.c(AgeRating, true)).fromJson(reader, customScalarAdapters)
          }
          9 -> { _brands = d_2.a(d_2.b(d_2.d(Brand, false))).fromJson(reader, customScalarAdapters)
          }
          10 -> { _description = d_2.i.fromJson(reader, customScalarAdapters)
          }
          // endsAt shares the customScalarAdapters.g<Long>(LiveLaneBinding.type) adapter with
          // License.startDate and License.endDate, so whatever customScalarAdapters returns for
          // LiveLaneBinding.type governs all three.
          11 -> { _endsAt = d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.type)).fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Optional fields are passed on exactly as read, null included, with no default put in their
      // place.
      return de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment(
        id = _id!!,
        images = _images!!,
        parent = _parent,
        path = _path,
        title = _title!!,
        tracking = _tracking,
        type = _type,
        video = _video,
        ageRating = _ageRating,
        brands = _brands!!,
        description = _description,
        endsAt = _endsAt
      )
    }

    /**
     * Writes all twelve names in RESPONSE_NAMES order, each with the adapter expression its
     * fromJson branch uses. A value that is read and written back therefore comes out in this
     * order even if the input used another.
     */
    public override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.ExtraCoverFragment,
    ): Unit {
      writer.v0("id")
      d_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("images")
      d_2.a(d_2.b(d_2.d(Image, false))).toJson(writer, customScalarAdapters, value.images)
      writer.v0("parent")
      d_2.b(d_2.c(Parent, true)).toJson(writer, customScalarAdapters, value.parent)
      writer.v0("path")
      d_2.i.toJson(writer, customScalarAdapters, value.path)
      writer.v0("title")
      d_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.v0("tracking")
      d_2.b(d_2.d(Tracking, false)).toJson(writer, customScalarAdapters, value.tracking)
      writer.v0("type")
      d_2.b(CoverTypeAdapter.adapter).toJson(writer, customScalarAdapters, value.type)
      writer.v0("video")
      d_2.b(d_2.d(Video, false)).toJson(writer, customScalarAdapters, value.video)
      writer.v0("ageRating")
      d_2.b(d_2.c(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.v0("brands")
      d_2.a(d_2.b(d_2.d(Brand, false))).toJson(writer, customScalarAdapters, value.brands)
      writer.v0("description")
      d_2.i.toJson(writer, customScalarAdapters, value.description)
      writer.v0("endsAt")
      d_2.b(customScalarAdapters.g<Long>(LiveLaneBinding.type)).toJson(writer, customScalarAdapters, value.endsAt)
    }
  }
}

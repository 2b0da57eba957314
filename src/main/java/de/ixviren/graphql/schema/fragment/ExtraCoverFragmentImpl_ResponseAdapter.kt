/*
 * Converts the ExtraCoverFragment response object and its nested objects between JSON and Kotlin
 * model classes, with one Adapter object per model type. The top-level adapter reads fields by
 * name into locals and hands nested lists and objects to the Image, Parent, Tracking, Video,
 * AgeRating and Brand adapters below, which in turn reach Logo, License and Marker. Parent,
 * Tracking and AgeRating read __typename first, then rewind the reader and read the same JSON
 * object again with fragment adapters from other files. Each toJson writes fields in its
 * RESPONSE_NAMES order, and no adapter here opens or closes the surrounding JSON object itself.
 */
package de.ixviren.graphql.schema.fragment

import adapters.ExtraTypeAdapter
import app.adapters.ImageTypeAdapter
import app.adapters.LicenseTypeAdapter
import app.adapters.MarkerTypeAdapter
import app.adapters.MarkingAdapter
import app.graphql.ExtraType
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.TimestampType
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.TypeConditions
import json.JsonReader
import json.JsonWriter2

/**
 * Holds no mutable state: every adapter below keeps its parse results in local variables, so one
 * shared instance can serve every read and write.
 */
public object ExtraCoverFragmentImpl_ResponseAdapter {
  public object ExtraCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment> {
    /**
     * The position of each name is the number selectName returns for it and the when branch in
     * fromJson that handles it, so "id" is 0 and "endsAt" is 12; reordering this list without
     * renumbering the branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "markings",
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
     * Expects the reader already inside the object and reads one field per loop pass; fields may
     * come in any order because required ones are checked only after the loop.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment {
      // Every local starts as null so that absence can be detected after the loop; if a name is
      // selected twice, the later value overwrites the earlier one.
      var id: String? = null
      var markings: List<app.graphql.MarkingType?>? = null
      var images: List<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Image?>? = null
      var parent: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Parent? = null
      var path: String? = null
      var title: String? = null
      var tracking: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Tracking? = null
      var type: ExtraType? = null
      var video: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Video? = null
      var ageRating: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.AgeRating? = null
      var brands: List<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Brand?>? = null
      var description: String? = null
      var endsAt: Long? = null
      while (true) {
        // Any result outside 0 to 12 falls to else and ends the loop, keeping whatever fields were
        // read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // markings accepts both a null list and null entries, while images on the next line has
          // no outer nullable wrapper and is required after the loop.
          1 -> markings = Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).fromJson(reader, customScalarAdapters)
          2 -> images = Adapters.list(Adapters.nullable(Adapters.obj(Image))).fromJson(reader, customScalarAdapters)
          // The extra true argument is given only for parent, tracking and ageRating, exactly the
          // three nested adapters that call reader.rewind() to read their object twice; keep the
          // two in step when changing either.
          3 -> parent = Adapters.nullable(Adapters.obj(Parent, true)).fromJson(reader, customScalarAdapters)
          4 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> tracking = Adapters.nullable(Adapters.obj(Tracking, true)).fromJson(reader, customScalarAdapters)
          7 -> type = Adapters.nullable(ExtraTypeAdapter).fromJson(reader, customScalarAdapters)
          8 -> video = Adapters.nullable(Adapters.obj(Video)).fromJson(reader, customScalarAdapters)
          9 -> ageRating = Adapters.nullable(Adapters.obj(AgeRating, true)).fromJson(reader, customScalarAdapters)
          10 -> brands = Adapters.list(Adapters.nullable(Adapters.obj(Brand))).fromJson(reader,
              customScalarAdapters)
          11 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // endsAt is a custom scalar: the adapter registered under TimestampType.type in
          // customScalarAdapters turns it into a Long, and it is looked up again each time this
          // branch runs.
          12 -> endsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id, images, title and brands are required here; the other nine fields may be absent
      // and reach the model as null, and each missing required field is reported by name.
      if (id == null) {
        FieldErrors.missingField(reader, "id")
      }
      if (images == null) {
        FieldErrors.missingField(reader, "images")
      }
      if (title == null) {
        FieldErrors.missingField(reader, "title")
      }
      if (brands == null) {
        FieldErrors.missingField(reader, "brands")
      }
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment(
        id = id,
        markings = markings,
        images = images,
        parent = parent,
        path = path,
        title = title,
        tracking = tracking,
        type = type,
        video = video,
        ageRating = ageRating,
        brands = brands,
        description = description,
        endsAt = endsAt
      )
    }

    /**
     * Writes all thirteen fields in RESPONSE_NAMES order, and writer.name is called for every one,
     * so optional fields are emitted even when their value is null; the caller must already have
     * opened the enclosing object.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("markings")
      Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).toJson(writer, customScalarAdapters,
          value.markings)

      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer, customScalarAdapters, value.images)

      writer.name("parent")
      // Each field is written with the same adapter construction used to read it in fromJson, so a
      // written response can be read back by this adapter; changing one side needs the same change
      // on the other.
      Adapters.nullable(Adapters.obj(Parent, true)).toJson(writer, customScalarAdapters, value.parent)

      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)

      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("tracking")
      Adapters.nullable(Adapters.obj(Tracking, true)).toJson(writer, customScalarAdapters, value.tracking)

      writer.name("type")
      Adapters.nullable(ExtraTypeAdapter).toJson(writer, customScalarAdapters, value.type)

      writer.name("video")
      Adapters.nullable(Adapters.obj(Video)).toJson(writer, customScalarAdapters, value.video)

      writer.name("ageRating")
      Adapters.nullable(Adapters.obj(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)

      writer.name("brands")
      Adapters.list(Adapters.nullable(Adapters.obj(Brand))).toJson(writer, customScalarAdapters, value.brands)

      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("endsAt")
      // The Timestamp adapter is looked up from customScalarAdapters on each write, as on each
      // read, so the JSON form of endsAt depends on how that adapter was registered.
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters,
          value.endsAt)
    }
  }

  /**
   * Reads a parent whose concrete type is known only from __typename and fills each of the eight
   * fragment fields whose type condition passes.
   */
  public object Parent : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Parent> {
    /**
     * Only __typename is selected by name; all other fields of the object are left for the
     * fragment adapters, which read the object from the start after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Parent {
      var __typename: String? = null
      while (true) {
        // selectName returns 0 only for __typename, and any other result ends the scan.
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // Unlike Tracking and AgeRating, a missing __typename here throws IllegalStateException
      // through check before any fragment is read, because every type condition below needs it;
      // after this line the compiler treats __typename as non-null.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching type condition rewinds the reader and reads the same object with its fragment adapter
      var episodeCoverFragment: EpisodeCoverFragment? = null
      var movieCoverFragment: MovieCoverFragment? = null
      var seriesCoverFragment: SeriesCoverFragment? = null
      var compilationCoverFragment: CompilationCoverFragment? = null
      var sportsMatchCoverFragment: SportsMatchCoverFragment? = null
      var sportsCompetitionFragment: SportsCompetitionFragment? = null
      var sportsStageCoverFragment: SportsStageCoverFragment? = null
      var seasonCoverFragment: SeasonCoverFragment? = null
      // The eight conditions are checked independently with no else, each using __typename plus
      // the variables and deferred fragment ids from customScalarAdapters; for example, if only
      // the Movie check passes, the reader is rewound once and only movieCoverFragment is set
      // while the other seven stay null, and a typename that passes none yields a Parent holding
      // only __typename.
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("Episode"), customScalarAdapters.variables, __typename,
              customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        episodeCoverFragment =
            EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("Movie"), customScalarAdapters.variables, __typename,
              customScalarAdapters.deferredFragmentIds, null)) {
        // The rewind is repeated in every branch because an earlier branch's fragment adapter has
        // already moved the reader through the object.
        reader.rewind()
        movieCoverFragment =
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("Series"), customScalarAdapters.variables, __typename,
              customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        seriesCoverFragment =
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("Compilation"), customScalarAdapters.variables, __typename,
              customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        compilationCoverFragment =
            CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("SportsMatch"), customScalarAdapters.variables, __typename,
              customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        sportsMatchCoverFragment =
            SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("SportsCompetition"), customScalarAdapters.variables,
              __typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        sportsCompetitionFragment =
            SportsCompetitionFragmentImpl_ResponseAdapter.SportsCompetitionFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("SportsStage"), customScalarAdapters.variables, __typename,
              customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        sportsStageCoverFragment =
            SportsStageCoverFragmentImpl_ResponseAdapter.SportsStageCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("Season"), customScalarAdapters.variables, __typename,
              customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        seasonCoverFragment =
            SeasonCoverFragmentImpl_ResponseAdapter.SeasonCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      // __typename can be passed as a non-null value here because the check above has already
      // ruled out null.
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Parent(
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
     * Writes __typename, then lets each non-null fragment adapter write its own fields straight
     * into the same object with no key of its own, mirroring how fromJson read them from that
     * object.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Parent,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A fragment left null, because its type condition failed when reading, is skipped and adds
      // nothing to the output.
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

  public object Image : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "lightAccentColor",
      "darkAccentColor",
      "type",
      "url"
    )

    /**
     * All four fields are required, so an image object missing any of them is reported after the
     * loop rather than built with nulls.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Image {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var type: ImageType? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lightAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> darkAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // type goes through ImageTypeAdapter without a nullable wrapper, unlike the type fields
          // read by Marker and License.
          2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing fields are checked in list order, lightAccentColor first and url last, each
      // reported under its own name.
      if (lightAccentColor == null) {
        FieldErrors.missingField(reader, "lightAccentColor")
      }
      if (darkAccentColor == null) {
        FieldErrors.missingField(reader, "darkAccentColor")
      }
      if (type == null) {
        FieldErrors.missingField(reader, "type")
      }
      if (url == null) {
        FieldErrors.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Image(
        lightAccentColor = lightAccentColor,
        darkAccentColor = darkAccentColor,
        type = type,
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Image,
    ) {
      writer.name("lightAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)

      writer.name("darkAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)

      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Marker : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Marker> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "end",
      "start",
      "source"
    )

    /**
     * All four marker fields are optional, so there are no missing-field checks; an object with
     * none of the names gives a Marker whose fields are all null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Marker {
      var type: MarkerType2? = null
      // start and end are taken as given; nothing here relates one to the other.
      var end: Int? = null
      var start: Int? = null
      var source: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = Adapters.nullable(MarkerTypeAdapter).fromJson(reader, customScalarAdapters)
          1 -> end = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> source = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Marker(
        type = type,
        end = end,
        start = start,
        source = source
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Marker,
    ) {
      // Written in RESPONSE_NAMES order with the same nullable adapters used for reading.
      writer.name("type")
      Adapters.nullable(MarkerTypeAdapter).toJson(writer, customScalarAdapters, value.type)

      writer.name("end")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("start")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("source")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
  }

  public object Brand : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Brand> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "logo",
      "logoOpacity",
      "path"
    )

    /**
     * id, title and logo are required; logoOpacity and path may be absent and stay null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Brand {
      var id: String? = null
      var title: String? = null
      var logo: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Logo? = null
      var logoOpacity: Int? = null
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // logo uses Adapters.obj with no nullable wrapper, so each brand is expected to carry a
          // logo object, and its absence is reported after the loop.
          2 -> logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          3 -> logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        FieldErrors.missingField(reader, "id")
      }
      if (title == null) {
        FieldErrors.missingField(reader, "title")
      }
      if (logo == null) {
        FieldErrors.missingField(reader, "logo")
      }
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Brand(
        id = id,
        title = title,
        logo = logo,
        logoOpacity = logoOpacity,
        path = path
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Brand,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("logo")
      // The logo is written through the same obj wrapper used when reading, and the Logo adapter
      // writes its url inside it.
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)

      writer.name("logoOpacity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)

      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  public object AgeRating : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.AgeRating> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, then always rewinds and reads the whole object with the age rating
     * fragment adapter, so every AgeRating carries a fragment value regardless of what __typename
     * says.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment.AgeRating {
      var __typename: String? = null
      while (true) {
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }

      // Read the same object again with the fragment adapter
      reader.rewind()
      // The fragment is read before the __typename check below, so a missing __typename is
      // reported only after the fragment adapter has run.
      val ageRatingFragment =
          AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        FieldErrors.missingField(reader, "__typename")
      }
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment.AgeRating(
        __typename = __typename,
        ageRatingFragment = ageRatingFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.AgeRating,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment: its fields go straight into the same object after
      // __typename, matching the rewind-and-reread on the read side.
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
          value.ageRatingFragment)
    }
  }

  public object Logo : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    /**
     * url is the only logo field and is required, so a logo object without it is reported as
     * missing its url.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Logo {
      var url: String? = null
      while (true) {
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      if (url == null) {
        FieldErrors.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Logo(
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Logo,
    ) {
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Video : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Video> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "licenses",
      "markers",
      "duration"
    )

    /**
     * Only id is required; licenses and markers accept a null list or null entries, and duration
     * may be absent.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Video {
      var id: String? = null
      var licenses: List<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.License?>? = null
      var markers: List<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Marker?>? = null
      var duration: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // License and Marker, like Image, Brand and Video, are passed to obj without the true
          // flag; their adapters never rewind the reader.
          1 -> licenses = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).fromJson(reader,
              customScalarAdapters)
          2 -> markers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Marker)))).fromJson(reader,
              customScalarAdapters)
          3 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        FieldErrors.missingField(reader, "id")
      }
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Video(
        id = id,
        licenses = licenses,
        markers = markers,
        duration = duration
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order, with licenses and markers passed through the
     * same nullable list adapters used for reading.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Video,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("licenses")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).toJson(writer, customScalarAdapters,
          value.licenses)

      writer.name("markers")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Marker)))).toJson(writer, customScalarAdapters,
          value.markers)

      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  public object License : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.License> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "startDate",
      "endDate"
    )

    /**
     * All three fields are optional; startDate and endDate are custom scalars turned into Long by
     * the adapter registered for TimestampType.type, the same one endsAt uses.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment.License {
      var type: LicenseType? = null
      var startDate: Long? = null
      var endDate: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = Adapters.nullable(LicenseTypeAdapter).fromJson(reader, customScalarAdapters)
          1 -> startDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader,
              customScalarAdapters)
          2 -> endDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment.License(
        type = type,
        startDate = startDate,
        endDate = endDate
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.License,
    ) {
      writer.name("type")
      Adapters.nullable(LicenseTypeAdapter).toJson(writer, customScalarAdapters, value.type)

      writer.name("startDate")
      // Dates are written with the same registered Timestamp adapter, so their JSON form depends
      // on how that adapter was configured in customScalarAdapters.
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters,
          value.startDate)

      writer.name("endDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters,
          value.endDate)
    }
  }

  public object Tracking : Adapter<de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Tracking> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Follows the same pattern as AgeRating: __typename is read first, then the whole object is
     * read again as a tracking fragment after a rewind.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Tracking {
      var __typename: String? = null
      while (true) {
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // Read the same object again with the fragment adapter
      reader.rewind()
      // The fragment is read before __typename is checked, so the fragment adapter runs even when
      // __typename was absent, and that absence is reported only afterwards.
      val trackingFragment =
          TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        FieldErrors.missingField(reader, "__typename")
      }
      return de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Tracking(
        __typename = __typename,
        trackingFragment = trackingFragment
      )
    }

    /**
     * Mirrors fromJson: __typename first, then the tracking fragment's fields written directly
     * into the same object with no key of their own.
     */
    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraCoverFragment.Tracking,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters,
          value.trackingFragment)
    }
  }
}

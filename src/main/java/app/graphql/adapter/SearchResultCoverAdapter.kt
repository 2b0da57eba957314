/*
 * Converts one search result whose shape depends on its GraphQL type. fromJson first reads only
 * __typename, then checks each fragment's type condition against it. For every match it rewinds
 * the reader and lets that fragment's adapter read the same object again. The Clip and EpgEntry
 * fragments also require a query variable that is not marked false. toJson writes __typename and
 * then lets each non-null fragment adapter write into the same object. Each condition names a
 * different type, so a given __typename fills at most one fragment.
 */
package app.graphql.adapter


import app.graphql.query.SearchQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import com.apollographql.apollo3.api.and
import apollo.api.evaluate
import apollo.api.possibleTypes
import com.apollographql.apollo3.api.variable
import de.ixviren.graphql.schema.fragment.BrandCoverFragment
import de.ixviren.graphql.schema.fragment.BrandCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.ClipCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.EpgFragment
import de.ixviren.graphql.schema.fragment.EpgFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragmentImpl_ResponseAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

public object SearchResultCoverAdapter : Adapter<SearchQuery.Result> {
  /**
   * Only __typename is matched in the first pass, because the fragment adapters read the other
   * fields after a rewind.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchQuery.Result {
    var __typename: String? = null
    // The loop stops at the first result other than 0, so only __typename is taken in this pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A result without __typename throws an IllegalStateException here, because no fragment can be
    // chosen without it.
    val __typename_ = checkNotNull(__typename) { "__typename was not found" }

    var brandCoverFragment: BrandCoverFragment? = null
    // possibleTypes("Brand") holds only when __typename_ is "Brand". For example, with "Movie"
    // this and every check except the Movie one fail, and those fragments stay null.
    if (possibleTypes("Brand").evaluate(customScalarAdapters.falseVariables,
          __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The first pass has moved the reader past the fields. Rewinding returns it to the start of
      // the object so the fragment adapter sees every field, and it needs a reader that can
      // rewind, such as one buffered by obj(true).
      reader.rewind()
      brandCoverFragment = BrandCoverFragmentImpl_ResponseAdapter.BrandCoverFragment.fromJson(reader, customScalarAdapters)
    }

    var seriesCoverFragment: SeriesCoverFragment? = null
    if (possibleTypes("Series").evaluate(customScalarAdapters.falseVariables,
          __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      seriesCoverFragment = SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader, customScalarAdapters)
    }

    var movieCoverFragment: MovieCoverFragment? = null
    if (possibleTypes("Movie").evaluate(customScalarAdapters.falseVariables,
          __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      movieCoverFragment = MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
    }

    var compilationCoverFragment: CompilationCoverFragment? = null
    if (possibleTypes("Compilation").evaluate(customScalarAdapters.falseVariables,
          __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      compilationCoverFragment = CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader, customScalarAdapters)
    }

    var sportsMatchCoverFragment: SportsMatchCoverFragment? = null
    if (possibleTypes("SportsMatch").evaluate(customScalarAdapters.falseVariables,
          __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      sportsMatchCoverFragment = SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader, customScalarAdapters)
    }

    var extraCoverFragment: ExtraCoverFragment? = null
    if (possibleTypes("Extra").evaluate(customScalarAdapters.falseVariables,
          __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      extraCoverFragment = ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, customScalarAdapters)
    }

    var clipCoverFragment: ClipCoverFragment? = null
    // Both parts must hold: the type must be Clip and includeClipsAssets must not be among
    // customScalarAdapters.falseVariables. A Clip result in a query with that variable false keeps
    // clipCoverFragment null.
    if (and(possibleTypes("Clip"), variable("includeClipsAssets"))
          .evaluate(customScalarAdapters.falseVariables,
          __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      clipCoverFragment = ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.fromJson(reader, customScalarAdapters)
    }

    var epgFragment: EpgFragment? = null
    // This uses the same rule as the Clip check, with the EpgEntry type and the includeEpgEntries
    // variable.
    if (and(possibleTypes("EpgEntry"), variable("includeEpgEntries")).evaluate(customScalarAdapters.falseVariables,
          __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader, customScalarAdapters)
    }

    // Fragments whose condition failed are passed as null. The caller tells the result's kind by
    // which fragment is non-null, together with __typename.
    return SearchQuery.Result(
      __typename = __typename_,
      brandCoverFragment = brandCoverFragment,
      seriesCoverFragment = seriesCoverFragment,
      movieCoverFragment = movieCoverFragment,
      compilationCoverFragment = compilationCoverFragment,
      sportsMatchCoverFragment = sportsMatchCoverFragment,
      extraCoverFragment = extraCoverFragment,
      clipCoverFragment = clipCoverFragment,
      epgFragment = epgFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchQuery.Result,
  ) {
    // __typename is written first and unconditionally, mirroring fromJson, which needs it before
    // any fragment can be read.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before a fragment adapter, so each fragment's fields go straight into the
    // object being written alongside __typename.
    if(value.brandCoverFragment != null) {
      BrandCoverFragmentImpl_ResponseAdapter.BrandCoverFragment.toJson(writer, customScalarAdapters, value.brandCoverFragment)
    }
    if(value.seriesCoverFragment != null) {
      SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(writer, customScalarAdapters, value.seriesCoverFragment)
    }
    if(value.movieCoverFragment != null) {
      MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters, value.movieCoverFragment)
    }
    if(value.compilationCoverFragment != null) {
      CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.toJson(writer, customScalarAdapters, value.compilationCoverFragment)
    }
    if(value.sportsMatchCoverFragment != null) {
      SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(writer, customScalarAdapters, value.sportsMatchCoverFragment)
    }
    if(value.extraCoverFragment != null) {
      ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.toJson(writer, customScalarAdapters, value.extraCoverFragment)
    }
    if(value.clipCoverFragment != null) {
      ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.toJson(writer, customScalarAdapters, value.clipCoverFragment)
    }
    if(value.epgFragment != null) {
      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters, value.epgFragment)
    }
  }
}

/*
 * Reads a polymorphic program object in several passes. It first scans for __typename, then
 * rewinds the reader so that each fragment adapter whose type condition matches can parse the same
 * object again from its start. Writing works the other way: __typename is emitted first, then each
 * non-null fragment writes its own fields into the same object. The reader must support rewind,
 * since up to two extra passes read one object.
 */
package app.epg

import app.graphql.response.ContentItemAdapter2
import app.graphql.response.EpgEntryFragment
import app.graphql.response.PlayableVodAssetFragment
import app.graphql.response.ProgramAdapter2
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ProgramFragmentAdapter : Adapter<ProgramFragment> {
  /**
   * Only __typename is selected in the first pass, and any other result of selectName ends the
   * loop.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramFragment {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException, because the fragment choices below depend
    // on it.
    check(typename != null) {
      "__typename was not found"
    }

    var epgEntryFragment: EpgEntryFragment? = null
    // For example, __typename "EpgEntry" matches both conditions, so the object is read twice more
    // and both fragments are set, while "Movie" sets only playableVodAssetFragment.
    if (possibleTypes("EpgEntry").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIds, null)) {
      // Rewinding goes back to the start of the object, so the fragment adapter sees every field
      // and not just those after __typename.
      reader.rewind()
      epgEntryFragment = ProgramAdapter2.fromJson(reader, customScalarAdapters)
    }

    var playableVodAssetFragment: PlayableVodAssetFragment? = null
    if (possibleTypes("Brand", "Clip", "Compilation", "CompilationItem", "EpgEntry", "Episode", "Extra", "GenreItem", "InteractivityItem", "Livestream", "Movie", "PageTeaser", "Playlist", "ScheduleSportsEvent", "Season", "SelectableSport", "Series", "Sport", "SportsCompetition", "SportsMatch", "SportsStage", "Teaser", "WatchAssistantCategory").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      playableVodAssetFragment = ContentItemAdapter2.fromJson(reader, customScalarAdapters)
    }

    return ProgramFragment(
      __typename = typename,
      epgEntryFragment = epgEntryFragment,
      playableVodAssetFragment = playableVodAssetFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragments add their fields to the object the caller has already opened, after
    // __typename.
    if (value.epgEntryFragment != null) {
      ProgramAdapter2.toJson(writer, customScalarAdapters, value.epgEntryFragment)
    }
    if (value.playableVodAssetFragment != null) {
      ContentItemAdapter2.toJson(writer, customScalarAdapters, value.playableVodAssetFragment)
    }
  }
}

/*
 * Maps the episode variant of a landscape block item: a required __typename, an optional
 * resumePosition parsed by PlaceholderNodeAdapter, and an episode fragment that is always present.
 * Reading takes the plain fields first, then rewinds so that EpisodeAdapter parses the same object
 * again from its first field. Writing puts the plain fields and the fragment's members into one
 * object.
 */
package app.graphql.adapters2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.blocks.LandscapeBlockQuery
import app.graphql.response.EpisodeAdapter
import app.graphql.response.EpisodeFragment

object ResumePositionAdapter : Adapter<LandscapeBlockQuery.OnEpisode> {
  private val FIELD_NAMES = listOf(
    "__typename",
    "resumePosition"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandscapeBlockQuery.OnEpisode {
    var typename: String? = null
    var resumePosition:  LandscapeBlockQuery.ResumePosition3? = null
    // It is assigned unconditionally right after the loop, so it is set before the return reads
    // it.
    lateinit var episodeFragment: EpisodeFragment

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> resumePosition = Adapters.nullable(Adapters.obj(PlaceholderNodeAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment reads the same object again from its start
    reader.rewind()
    // The fragment is read without any check of typename, and before the __typename check. An
    // object missing __typename therefore still passes through EpisodeAdapter before missingField
    // fails the read.
    episodeFragment = EpisodeAdapter.fromJson(reader, customScalarAdapters)

    return LandscapeBlockQuery.OnEpisode(
      __typename = typename ?: missingField(reader, "__typename"),
      resumePosition = resumePosition,
      _episodeFragment = episodeFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LandscapeBlockQuery.OnEpisode,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("resumePosition")
    Adapters.nullable(Adapters.obj(PlaceholderNodeAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)

    // The fragment's members follow resumePosition in the same object, and no new object is opened
    // here.
    EpisodeAdapter.toJson(writer, customScalarAdapters, value._episodeFragment)
  }
}

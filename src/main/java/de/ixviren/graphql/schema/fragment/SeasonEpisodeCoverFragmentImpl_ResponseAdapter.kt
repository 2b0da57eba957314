/*
 * Converts JSON to and from the nested season, then episode structure of
 * SeasonEpisodeCoverFragment. Each adapter matches names against its RESPONSE_NAMES, stops at the
 * first result other than index 0, and builds its value from what it collected. The outer two
 * adapters delegate downward to the next one. At the episode level the reader is rewound so the
 * EpisodeCoverFragment adapter can parse the same object again, and on output its fields go into
 * that same object.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.StringAdapter
import apollo.missingField
import apollo.nullable
import apollo.obj
import json.JsonReader
import json.JsonWriter
import kotlin.collections.listOf

public object SeasonEpisodeCoverFragmentImpl_ResponseAdapter {
  public object SeasonEpisodeCoverFragment :
      Adapter<de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment {
      // Stays null when no season key is matched before the loop ends.
      var season: de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Season? = null

      while (true) {
        // Result 0 means the only listed name; every other result breaks out of the loop, and the
        // object is built from whatever was read before that.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> season = Season.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment(
        season = season
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment,
    ) {
      // Writes only a field name and its value, with no object start or end of its own; a null
      // season goes through the nullable wrapper.
      writer.name("season")
      Season.obj().nullable().toJson(writer, customScalarAdapters, value.season)
    }
  }

  public object Season : Adapter<de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Season> {
    public val RESPONSE_NAMES: List<String> = listOf("episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Season {
      // Stays null when no episode key is matched, giving a Season with a null episode.
      var episode: de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Episode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same obj(true) wrapping appears in toJson below, so reads and writes go through
          // matching wrappers.
          0 -> episode = Episode.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Season(
        episode = episode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Season,
    ) {
      writer.name("episode")
      Episode.obj(true).nullable().toJson(writer, customScalarAdapters, value.episode)
    }
  }

  /**
   * Joins a __typename with the EpisodeCoverFragment fields, both taken from one JSON object.
   */
  public object Episode : Adapter<de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Episode> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Episode {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the episode object so the EpisodeCoverFragment adapter sees
      // every field, including ones this loop skipped; without it that adapter would start where
      // the loop stopped.
      reader.rewind()
      val episodeCoverFragment =
          EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader,
          customScalarAdapters)

      // If no __typename was read, the value comes from missingField with the reader and the key
      // name. Example: an episode object with __typename X gives Episode(__typename = X,
      // episodeCoverFragment parsed from that same object).
      return de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Episode(
        __typename = __typename ?: missingField(reader, "__typename"),
        episodeCoverFragment = episodeCoverFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragment.Episode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the nested fragment's fields straight after __typename into the same object, the
      // reverse of fromJson reading both from one object.
      EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(writer,
          customScalarAdapters, value.episodeCoverFragment)
    }
  }
}

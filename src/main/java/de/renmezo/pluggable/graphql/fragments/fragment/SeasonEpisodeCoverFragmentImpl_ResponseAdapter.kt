/*
 * Converts the season-episode cover fragment between JSON and its data classes, using one adapter
 * object per nesting level. The outer adapter reads the optional season, the season adapter reads
 * the optional episode, and the episode adapter reads its required __typename. The episode adapter
 * then hands the same reader to the episode cover fragment adapter, and both results combine into
 * one Episode. Writing follows the same path in the same order.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import o9.Adapter
import o9.Adapters
import o9.CustomScalarAdapters
import s9.JsonReader
import s9.JsonWriter

object SeasonEpisodeCoverFragmentImpl_ResponseAdapter {
  object SeasonEpisodeCoverFragment: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment> {
    val RESPONSE_NAMES: List<String> = listOf("season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment {
      var _v0: de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Season? = null
      while(true) {
        // Each listed name maps to its index in RESPONSE_NAMES, and any other result ends the
        // loop, so a response without season leaves _v0 null and yields a fragment with season =
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _v0 = Adapters.nullable(Adapters.obj(Season, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment(season = _v0)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment
    ) {
      writer.name("season")
      Adapters.nullable(Adapters.obj(Season, false)).toJson(writer, customScalarAdapters, value.season)
    }
  }

  object Season: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Season> {
    val RESPONSE_NAMES: List<String> = listOf("episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Season {
      var _v0: de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Episode? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Episode is the only adapter here wrapped with true rather than false; its fromJson
          // reads __typename and then passes the same reader on to a second adapter.
          0 -> _v0 = Adapters.nullable(Adapters.obj(Episode, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Season(episode = _v0)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Season
    ) {
      writer.name("episode")
      Adapters.nullable(Adapters.obj(Episode, true)).toJson(writer, customScalarAdapters, value.episode)
    }
  }

  object Episode: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Episode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Episode {
      var _v0: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _v0 = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // prepares the reader for the nested fragment adapter below
      reader.q()
      // The fragment adapter gets no key of its own and reads from the same reader as the loop
      // above, so its fields come from the episode object itself.
      val episodeCoverFragment =
          EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required: if the response lacks it, _v0 stays null and !! throws
      // NullPointerException.
      return de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Episode(
      __typename = _v0!!,
      episodeCoverFragment = episodeCoverFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.SeasonEpisodeCoverFragment.Episode
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first, so the fragment's fields land beside __typename in the same
      // object, matching how fromJson reads them.
      EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(writer, customScalarAdapters, value.episodeCoverFragment)
    }
  }
}

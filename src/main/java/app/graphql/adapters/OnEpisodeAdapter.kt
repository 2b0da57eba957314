/*
 * Converts the Episode-specific part of OnDemandPlaybackContentFragment between JSON and
 * OnEpisode. It reads only the resumePosition key, through a nullable wrapper around
 * TypenameObjectAdapterV2, and OnDemandPlaybackContentAdapter calls it on a rewound reader.
 */
package app.graphql.adapters

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object OnEpisodeAdapter : Adapter<OnDemandPlaybackContentFragment.OnEpisode> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("resumePosition")



  @Throws(IOException::class)
  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnDemandPlaybackContentFragment.OnEpisode {
    // An absent resumePosition key is not an error: the value simply stays null.
    var resumePosition: OnDemandPlaybackContentFragment.EpisodeResumePosition? = null;
    while(true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        0 -> resumePosition = Adapters.nullable(Adapters.obj(TypenameObjectAdapterV2, true)).fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    return OnDemandPlaybackContentFragment.OnEpisode(
      resumePosition = resumePosition
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    jsonWriter: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    value: OnDemandPlaybackContentFragment.OnEpisode,
  ) {
    // The key is written even when resumePosition is null, using the same wrapped adapter as
    // reading.
    jsonWriter.name("resumePosition");
    Adapters.nullable(Adapters.obj(TypenameObjectAdapterV2, true)).toJson(jsonWriter, customScalarAdapters,
        value.resumePosition)
  }
}

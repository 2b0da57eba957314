/*
 * Converts the SportsMatch-specific part of OnDemandPlaybackContentFragment between JSON and
 * OnSportsMatch. It reads only resumePosition, delegating that object to
 * SportsMatchResumePositionAdapter inside a nullable wrapper, and OnDemandPlaybackContentAdapter
 * calls it on a rewound reader.
 */
package app.graphql.adapters

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object OnSportsMatchAdapter : Adapter<OnDemandPlaybackContentFragment.OnSportsMatch> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("resumePosition")



  @Throws(IOException::class)
  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnDemandPlaybackContentFragment.OnSportsMatch {
    // Remains null if the resumePosition key is absent; nothing here requires it.
    var resumePosition: OnDemandPlaybackContentFragment.SportsMatchResumePosition? = null;
    while(true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        // SportsMatchResumePositionAdapter then reads __typename, position and watchedPercentage
        // from the nested object.
        0 -> resumePosition = Adapters.nullable(Adapters.obj(SportsMatchResumePositionAdapter, true)).fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    return OnDemandPlaybackContentFragment.OnSportsMatch(
      resumePosition = resumePosition
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    jsonWriter: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    value: OnDemandPlaybackContentFragment.OnSportsMatch,
  ) {
    // The key is written whether or not resumePosition is null.
    jsonWriter.name("resumePosition");
    Adapters.nullable(Adapters.obj(SportsMatchResumePositionAdapter, true)).toJson(jsonWriter,
        customScalarAdapters, value.resumePosition)
  }
}

/*
 * Converts a SportsMatch resume position between JSON and SportsMatchResumePosition, whose JSON is
 * one flat object with __typename, position and watchedPercentage. fromJson reads __typename,
 * rewinds, and lets PlaybackPositionFragmentAdapter read the position fields from that same
 * object. toJson writes the same keys in the same order.
 */
package app.graphql.adapters

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object SportsMatchResumePositionAdapter :
    Adapter<OnDemandPlaybackContentFragment.SportsMatchResumePosition> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")



  @Throws(IOException::class)
  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnDemandPlaybackContentFragment.SportsMatchResumePosition {
    var typename: String? = null;
    while(true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind the fragment adapter would start after the keys already consumed while
    // looking for __typename.
    jsonReader.rewind()
    val initialPlaybackPositionFragment = PlaybackPositionFragmentAdapter.fromJson(jsonReader,
            customScalarAdapters)
    // The fragment is parsed before __typename is checked, so when both are absent the
    // missingField call for position is reached before the one for __typename.
    return OnDemandPlaybackContentFragment.SportsMatchResumePosition(
      __typename = typename ?: FieldErrors.missingField(jsonReader, "__typename"),
      initialPlaybackPositionFragment = initialPlaybackPositionFragment
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    jsonWriter: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    value: OnDemandPlaybackContentFragment.SportsMatchResumePosition,
  ) {
    jsonWriter.name("__typename");
    Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)
    // The position fields are written flat beside __typename, not nested, matching how fromJson
    // reads them.
    PlaybackPositionFragmentAdapter.toJson(jsonWriter, customScalarAdapters,
        value.initialPlaybackPositionFragment)
  }
}

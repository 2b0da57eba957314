/*
 * Converts the position and watchedPercentage pair between JSON and PlaybackPositionFragment, the
 * alias for the imported ResumePositionFragment. Both are required ints.
 * SportsMatchResumePositionAdapter calls it on a rewound reader, so it reads the same object that
 * holds __typename.
 */
package app.graphql.adapters

import de.ixviren.graphql.schema.fragment.ResumePositionFragment as PlaybackPositionFragment
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object PlaybackPositionFragmentAdapter : Adapter<PlaybackPositionFragment> {
  /**
   * selectName indices follow this list's order, so 0 maps to position and 1 to watchedPercentage
   * in the when below.
   */
  private val RESPONSE_NAMES: List<String> = listOf<String>("position",
      "watchedPercentage")



  @Throws(IOException::class)
  override fun fromJson(
    jsonReader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PlaybackPositionFragment {
    var position: Int? = null;
    var watchedPercentage: Int? = null;
    // Example: {"watchedPercentage": 40, "position": 120} yields index 1 then 0, so key order does
    // not matter and the result is position 120, watchedPercentage 40.
    while(true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        0 -> position = Adapters.IntAdapter.fromJson(jsonReader, customScalarAdapters)
        1 -> watchedPercentage = Adapters.IntAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // A key that never appeared leaves its variable null and reaches FieldErrors.missingField with
    // that field's name.
    return PlaybackPositionFragment(
      position = position ?: FieldErrors.missingField(jsonReader, "position"),watchedPercentage = watchedPercentage ?: FieldErrors.missingField(jsonReader, "watchedPercentage")
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    jsonWriter: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    value: PlaybackPositionFragment,
  ) {
    jsonWriter.name("position");
    Adapters.IntAdapter.toJson(jsonWriter, customScalarAdapters, value.position)
    jsonWriter.name("watchedPercentage");
    Adapters.IntAdapter.toJson(jsonWriter, customScalarAdapters, value.watchedPercentage)
  }
}

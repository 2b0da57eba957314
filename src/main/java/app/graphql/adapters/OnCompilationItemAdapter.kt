/*
 * Converts the CompilationItem-specific part of OnDemandPlaybackContentFragment between JSON and
 * OnCompilationItem. OnDemandPlaybackContentAdapter calls it on a rewound reader, and its toJson
 * adds its key to the object that caller is writing.
 */
package app.graphql.adapters

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object OnCompilationItemAdapter : Adapter<OnDemandPlaybackContentFragment.OnCompilationItem> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("resumePosition")



  @Throws(IOException::class)
  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnDemandPlaybackContentFragment.OnCompilationItem {
    // Stays null when the resumePosition key never appears, so an absent key is not an error here.
    var resumePosition: OnDemandPlaybackContentFragment.CompilationItemResumePosition? = null;
    while(true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        // Any index other than 0 ends the loop, so only resumePosition is taken from this object.
        0 -> resumePosition = Adapters.nullable(Adapters.obj(TypenameObjectAdapterV3, true)).fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    return OnDemandPlaybackContentFragment.OnCompilationItem(
      resumePosition = resumePosition
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    jsonWriter: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    value: OnDemandPlaybackContentFragment.OnCompilationItem,
  ) {
    jsonWriter.name("resumePosition");
    Adapters.nullable(Adapters.obj(TypenameObjectAdapterV3, true)).toJson(jsonWriter, customScalarAdapters, value.resumePosition)
  }
}

/*
 * Turns one EPG event of the program guide query into an EpgEvent holding its __typename and an
 * epgEventFragment. EpgEventAdapter reads the fragment from the same JSON object after a rewind,
 * and toJson writes both back into one flat object.
 */
package app.data.adapter

import app.lorberio.ChannelProgramGuideQuery
import app.epg.EpgEventAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object EventAdapter : Adapter<ChannelProgramGuideQuery.EpgEvent> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramGuideQuery.EpgEvent {
        var __typename: String? = null
        // Only __typename is listed, so the loop picks it out and leaves every other key to the
        // fragment pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding returns to the start of the object, which works because ChannelAdapter2
        // requests this object buffered. Without it, EpgEventAdapter would start at the end of the
        // object.
        reader.rewind()
        val epgEventFragment = EpgEventAdapter.fromJson(reader, customScalarAdapters)
        // This is checked after the fragment pass, so a fragment error surfaces first.
        require(__typename != null) { reader.missingField("__typename") }
        return ChannelProgramGuideQuery.EpgEvent(
                __typename = __typename, epgEventFragment = epgEventFragment)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ChannelProgramGuideQuery.EpgEvent) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written into the same object right after __typename, not under
        // a nested key.
        EpgEventAdapter.toJson(writer, customScalarAdapters, value.epgEventFragment)
    }
}

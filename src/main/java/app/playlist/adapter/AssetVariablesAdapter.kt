/*
 * Writes the single assetId variable of the playback content query; withDefaultValues is not read,
 * so the output is assetId alone.
 */
package app.playlist.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.playback3.OnDemandPlaybackContentQuery
import json.JsonWriter2

object AssetVariablesAdapter {
    fun toJson(writer: JsonWriter2, value: OnDemandPlaybackContentQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("assetId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.assetId)
    }
}

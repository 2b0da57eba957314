/*
 * Writes the listOfIds variable of SetFavoriteChannelsMutation as a JSON array of non-null
 * strings.
 */
package app.data.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.lorberio.SetFavoriteChannelsMutation
import apollo.api.json.JsonWriter

object ListOfIdsWriter {

    fun writeListOfIds(writer: JsonWriter, value: SetFavoriteChannelsMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("listOfIds")
        Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.listOfIds)
    }

}

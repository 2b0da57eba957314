package app.bookmarks.graphql

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.obj
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.bookmark.RemoveBookmarkMutation

/** Reads and writes the response data of RemoveBookmarkMutation: removeBookmarkItem { __typename }. */
object RemoveBookmarkItemAdapter : Adapter<RemoveBookmarkMutation.Data> {
    private val FIELD_NAMES = listOf("removeBookmarkItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveBookmarkMutation.Data {
        var removeBookmarkItem: RemoveBookmarkMutation.RemoveBookmarkItem? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> removeBookmarkItem = Adapters.nullable(RemoveBookmarkItem.obj()).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoveBookmarkMutation.Data(removeBookmarkItem = removeBookmarkItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveBookmarkMutation.Data) {
        writer.name("removeBookmarkItem")
        Adapters.nullable(RemoveBookmarkItem.obj()).toJson(writer, customScalarAdapters, value.removeBookmarkItem)
    }

    private object RemoveBookmarkItem : Adapter<RemoveBookmarkMutation.RemoveBookmarkItem> {
        private val FIELD_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveBookmarkMutation.RemoveBookmarkItem {
            var typename: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveBookmarkMutation.RemoveBookmarkItem(`__typename` = typename ?: apollo.api.missingField(reader, "__typename"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveBookmarkMutation.RemoveBookmarkItem) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
        }
    }
}

/** Writes the assetId variable of RemoveBookmarkMutation. */
object RemoveBookmarkVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: RemoveBookmarkMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("assetId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.assetId)
    }
}

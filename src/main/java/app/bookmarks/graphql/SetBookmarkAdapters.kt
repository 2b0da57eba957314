package app.bookmarks.graphql

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.obj
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.bookmark.SetBookmarkMutation

/** Reads and writes the response data of SetBookmarkMutation: setBookmark { __typename }. */
object SetBookmarkItemAdapter : Adapter<SetBookmarkMutation.Data> {
    private val FIELD_NAMES = listOf("setBookmark")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetBookmarkMutation.Data {
        var setBookmark: SetBookmarkMutation.SetBookmark? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> setBookmark = Adapters.nullable(SetBookmark.obj()).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetBookmarkMutation.Data(setBookmark = setBookmark)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetBookmarkMutation.Data) {
        writer.name("setBookmark")
        Adapters.nullable(SetBookmark.obj()).toJson(writer, customScalarAdapters, value.setBookmark)
    }

    private object SetBookmark : Adapter<SetBookmarkMutation.SetBookmark> {
        private val FIELD_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetBookmarkMutation.SetBookmark {
            var typename: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SetBookmarkMutation.SetBookmark(`__typename` = typename ?: apollo.api.missingField(reader, "__typename"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetBookmarkMutation.SetBookmark) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
        }
    }
}

/** Writes the assetId variable of SetBookmarkMutation. */
object SetBookmarkVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: SetBookmarkMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("assetId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.assetId)
    }
}

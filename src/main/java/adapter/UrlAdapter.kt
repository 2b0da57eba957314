/*
 * Maps a one-field object with a required url string to CompilationFragment.TitleImage and back.
 * fromJson reads url with the non-null string adapter and sends the case where it is absent to
 * Assertions.missingField, so a TitleImage is built only when url has a value; toJson writes url
 * back under the same name, without opening an object itself.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object UrlAdapter : Adapter<CompilationFragment.TitleImage> {
    private val RESPONSE_NAMES = listOf(
        "url",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CompilationFragment.TitleImage {
        var url: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url =
                    Adapters.StringAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }
        return CompilationFragment.TitleImage(
            url = url ?: Assertions.missingField(reader, "url"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CompilationFragment.TitleImage,
    ) {
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

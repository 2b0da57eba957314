package app.graphql.adapters2

import app.blocks.GenreBlockQuery

/**
 * Reads and writes an asset of GenreBlockQuery: its __typename and, when the asset is a GenreItem, the
 * onGenreItem part, read again from the start of the same object by TypedFragmentAdapter.
 */
object AssetItemAdapter : pb.a_2<GenreBlockQuery.Asset> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GenreBlockQuery.Asset {
        var __typename: String? = null
        while (reader.b2(RESPONSE_NAMES) == 0) {
            __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        }
        if (__typename == null) pb.f_2.a(reader, "__typename")

        var onGenreItem: GenreBlockQuery.OnGenreItem? = null
        if (apollo.api.n_2.c(apollo.api.n_2.h("GenreItem"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onGenreItem = TypedFragmentAdapter.fromJson(reader, customScalarAdapters)
        }
        return GenreBlockQuery.Asset(__typename = __typename, onGenreItem = onGenreItem)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GenreBlockQuery.Asset) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        value.onGenreItem?.let { TypedFragmentAdapter.toJson(writer, customScalarAdapters, it) }
    }
}

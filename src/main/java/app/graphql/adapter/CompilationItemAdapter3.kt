/*
 * Converts SingleBlockQuery.CompilationItemAsset2. Its compilationItem part is filled only when
 * pb.n_2.c accepts the read typename against "CompilationItem" together with the
 * customScalarAdapters fields c and d; otherwise it stays null, and toJson then skips it.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

object CompilationItemAdapter3 : pb.a_2<SingleBlockQuery.CompilationItemAsset2> {
    private val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): SingleBlockQuery.CompilationItemAsset2 {
        var typename_: String? = null
        var compilationItem: SingleBlockQuery.CompilationItemData? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the pb.f_2.a fallback used by the other adapters, a missing typename here throws
        // IllegalStateException before any type check runs.
        val typename = typename_ ?: throw IllegalStateException("__typename was not found")
        if (pb.n_2.c(pb.n_2.h("CompilationItem"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            // reader.z() is called only on the accepted path, just before PlayableItemAdapter2
            // reads from the same reader.
            reader.z()
            compilationItem = PlayableItemAdapter2.fromJson(reader, customScalarAdapters)
        }

        return SingleBlockQuery.CompilationItemAsset2(typename, compilationItem)   }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: SingleBlockQuery.CompilationItemAsset2
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.compilationItem != null) {
            PlayableItemAdapter2.toJson(writer, customScalarAdapters, value.compilationItem)
        }
    }
}

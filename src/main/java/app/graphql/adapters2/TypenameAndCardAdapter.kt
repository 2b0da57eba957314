/*
 * Reads and writes a ChannelBlockQuery OnBrand built from "__typename" and a brand fragment. After
 * the key loop, reader.z() is called and BrandAdapter reads the fragment from the same reader. On
 * output BrandAdapter writes directly after "__typename".
 */
package app.graphql.adapters2

import app.blocks.ChannelBlockQuery.OnBrand
import app.graphql.response.BrandAdapter

object TypenameAndCardAdapter : pb.a_2<OnBrand> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnBrand {
        var typename: String? = null

        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // z() must follow the loop and precede BrandAdapter, so the fragment read begins from the
        // state z() leaves the reader in.
        reader.z()

        val brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)
        // pb.f_2.a is reached only if "__typename" never appeared.
        return OnBrand(__typename = typename ?: pb.f_2.a(reader, "__typename"), brandFragment = brandFragment)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnBrand) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
    }
}

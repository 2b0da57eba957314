/*
 * Reads and writes RadioChannelBlockQuery.Asset. fromJson first collects __typename and fails
 * without it. Only when the n_2.c check on "Brand" passes does it let AudioStreamsAdapter read the
 * onBrand part from the same reader. toJson mirrors this: it writes __typename, then the onBrand
 * content only when it is present.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import app.blocks.RadioChannelBlockQuery
import tb.f_2
import tb.g_2

object BrandAdapter : a_2<RadioChannelBlockQuery.Asset> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): RadioChannelBlockQuery.Asset {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing type name ends the read with an IllegalStateException, because the Brand check
        // below needs it as input.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        var onBrand: RadioChannelBlockQuery.OnBrand? = null
        if (n_2.c(n_2.h("Brand"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {reader.z();
            onBrand = AudioStreamsAdapter.fromJson(reader, customScalarAdapters)
        }
        return RadioChannelBlockQuery.Asset(
            typename,
            onBrand,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: RadioChannelBlockQuery.Asset) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
// No key is written for onBrand; its content follows __typename directly, and a null onBrand adds
// nothing more.
if (value.onBrand != null) {
	AudioStreamsAdapter.toJson(writer, customScalarAdapters, value.onBrand)
}
    }

    private val RESPONSE_NAMES = listOf("__typename")
}

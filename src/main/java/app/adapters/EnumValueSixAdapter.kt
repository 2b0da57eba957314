/*
 * Converts ImageType in both directions for the a_2 contract: fromJson turns the reader.H() result
 * into a value with ImageType.fromRawValue, and toJson passes value.rawValue to writer.I.
 */
package app.adapters

import app.graphql.ImageType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueSixAdapter: a_2<ImageType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ImageType {
        val state = reader.H()!!
        // Only non-null values reach ImageType.fromRawValue; a null throws NullPointerException first.
        return ImageType.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ImageType) {
        writer.I(value.rawValue)
    }
}

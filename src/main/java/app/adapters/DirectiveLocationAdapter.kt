package app.adapters

import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes one location of an introspected directive (__Directive.locations) as its name.
 */
object DirectiveLocationAdapter : a_2<String> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): String = reader.H()!!

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: String) {
        writer.I(value)
    }
}

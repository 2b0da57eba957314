/*
 * Converts a custom scalar between seconds in JSON and milliseconds in app code: reading
 * multiplies by 1000, and writing divides by 1000.
 */
package data.graphql

import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object SecondsToMillisAdapter : a_2<Long> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Long {
        return reader.nextLong() * 1000
    }

    fun writeSeconds(writer: g_2, customScalarAdapters: e0_2, value: Long) {
        // Integer division truncates, so 1999 ms is written as 1 and reads back as 1000.
        writer.t(value / 1000)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Long) {
        return writeSeconds(writer, customScalarAdapters, value)
    }
}

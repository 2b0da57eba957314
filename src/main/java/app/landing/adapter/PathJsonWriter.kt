/*
 * Writes the model's path into the given writer as a "path" field, using the shared string adapter
 * also used for ids.
 */
package app.landing.adapter

import app.landing.LandingPageModels
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object PathJsonWriter {
    fun writePath(
        writer: g_2,
        value: LandingPageModels,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("path")
        b_2.a.toJson(writer, customScalarAdapters, value.path)
    }
}

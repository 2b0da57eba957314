/*
 * Writes the query's ids under the "ids" key through a composed pb.b_2 adapter; nothing else is
 * written.
 */
package beldelix

import lanletra.LanletraStatusQuery

import apollo.api.e0_2

import tb.g_2

internal object IdsJsonWriter {
  fun serializeVariables(
    writer: g_2,
    value: LanletraStatusQuery,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean
  ) {
    writer.G("ids")
    pb.b_2.a(pb.b_2.a).toJson(writer, customScalarAdapters, value.ids)
  }
}

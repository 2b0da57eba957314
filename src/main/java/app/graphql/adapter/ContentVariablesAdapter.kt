/*
 * Writes the variables of a GetEntitlementInfoQuery as JSON: contentId first, then contentType
 * through StringScalarAdapter21.
 */
package app.graphql.adapter

import app.adapters.StringScalarAdapter21
import app.graphql.query.GetEntitlementInfoQuery

public object ContentVariablesAdapter {
  fun toJson(writer: tb.g_2, value: GetEntitlementInfoQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
    writer.G("contentId")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.contentId)
    writer.G("contentType")
    StringScalarAdapter21.toJson(writer, customScalarAdapters, value.contentType)
  }
}

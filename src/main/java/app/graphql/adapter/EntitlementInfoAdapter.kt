/*
 * Maps GetEntitlementInfoQuery.Data to and from JSON with one entry, "entitlementInfo", delegated
 * to EntitlementAdapter through Adapters.c and Adapters.b. Here the flag passed is false, unlike
 * the true that BlockAdapter passes.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.graphql.query.GetEntitlementInfoQuery

public object EntitlementInfoAdapter : Adapter<GetEntitlementInfoQuery.Data> {
  public val responseNames: List<String> = listOf(
    "entitlementInfo",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEntitlementInfoQuery.Data {
    var entitlementInfo: GetEntitlementInfoQuery.EntitlementInfo? = null

    // The loop stores the entry on case 0 and stops on anything else. If the entry is missing,
    // entitlementInfo stays null, which Data accepts without a check.
    while(true) {
      when (reader.b2(responseNames)) {
        0 -> entitlementInfo = Adapters.b(Adapters.c(EntitlementAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetEntitlementInfoQuery.Data(
      entitlementInfo = entitlementInfo
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetEntitlementInfoQuery.Data
  ) {
    writer.G("entitlementInfo")
    Adapters.b(Adapters.c(EntitlementAdapter,
        false)).toJson(writer, customScalarAdapters, value.entitlementInfo)
  }
}

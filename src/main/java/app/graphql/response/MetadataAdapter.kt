/*
 * Maps JSON to WatchNext1 and back. fromJson collects __typename; after reader.z(), it passes the
 * same object to RegistrationFlagsAdapter for the restriction fragment and checks __typename
 * before building the result. toJson writes __typename, then RegistrationFlagsAdapter writes
 * value.assetRestrictionFragment.
 */
package app.graphql.response

import app.graphql.response.AssetRestrictionFragmentOnAsset.WatchNext1

object MetadataAdapter : pb.a_2<WatchNext1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      WatchNext1 {
    var __typename: String? = null
    while (reader.b2(RESPONSE_NAMES) == 0) {
      __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
    }
    // go back to the start of the object to read the fragment fields
    reader.z()
    val assetRestriction = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
    __typename.let {
      if(it == null) {
        pb.f_2.a(reader, "__typename")
      }
    }
    // If __typename was absent, pb.f_2.a is called before this !!.
    return WatchNext1(__typename!!, assetRestriction)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: WatchNext1) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
  }
}

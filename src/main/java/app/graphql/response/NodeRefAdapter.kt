/*
 * Reads and writes an ExtraParentOnAssetFragment.WatchNext2. fromJson takes __typename, calls
 * reader.z(), and has RegistrationFlagsAdapter parse the same object into
 * assetRestrictionFragment. toJson writes __typename, then delegates to RegistrationFlagsAdapter.
 */
package app.graphql.response

public object NodeRefAdapter : pb.a_2<ExtraParentOnAssetFragment.WatchNext2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ExtraParentOnAssetFragment.WatchNext2 {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Restart the object so the fragment adapter reads it from the beginning
    reader.z()
    // This parse runs whether or not __typename was found; the null check below comes after it.
    val assetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return ExtraParentOnAssetFragment.WatchNext2(typename, assetRestrictionFragment)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ExtraParentOnAssetFragment.WatchNext2,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
    // No G call precedes this one, so RegistrationFlagsAdapter's output follows __typename with no
    // name written here.
    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, `value`.assetRestrictionFragment)
  }
}

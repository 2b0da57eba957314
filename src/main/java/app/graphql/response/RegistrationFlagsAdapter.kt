/*
 * Reads and writes an AssetRestrictionFragment holding two flags under the JSON names
 * isRegistrationRequired and isSubscriptionRequired. The locals drop the "is" prefix, while toJson
 * reads the prefixed properties.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object RegistrationFlagsAdapter : pb.a_2<AssetRestrictionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "isRegistrationRequired",
    "isSubscriptionRequired"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AssetRestrictionFragment {
    var registrationRequired: Boolean? = null
    var subscriptionRequired: Boolean? = null
    loop@while (true) {
      // Results 0 and 1 follow the order of RESPONSE_NAMES. A repeat overwrites the earlier value,
      // and anything else ends the loop.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> registrationRequired = pb.b_2.l.fromJson(reader, customScalarAdapters)
        1 -> subscriptionRequired = pb.b_2.l.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Neither flag is checked, so a flag that never arrives is passed on as null.
    return AssetRestrictionFragment(
        registrationRequired,
      subscriptionRequired)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: AssetRestrictionFragment,
  ) {
        writer.G("isRegistrationRequired")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
          writer.G("isSubscriptionRequired")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)
      }
}

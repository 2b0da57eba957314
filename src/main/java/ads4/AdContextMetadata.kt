/*
 * Describes the context of an ad request: country and somQueryIntegrationId must be given, while
 * every other field is optional and defaults to null.
 */
package ads4

data class AdContextMetadata(
  val country: Country,
  val somQueryIntegrationId: String,
  val b2bContext: String? = null,
  val bundle: String? = null,
  val descriptionUrl: String? = null,
  val nonceString: String? = null,
  val referrerUrl: String? = null,
  val storeId: String? = null,
  val storeUrl: String? = null,
  val supportsWhyThisAd: Boolean? = null,
  val utmParameters: UtmParameters? = null,
) {
  enum class Country {
    DE,
    AT,
    CH,
  }

  class UtmParameters
}

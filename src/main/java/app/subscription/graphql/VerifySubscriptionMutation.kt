/*
 * Describes a GraphQL mutation that submits a subscription receipt from a given provider and
 * returns whether verification succeeded, along with an optional code and message.
 * ProviderReceiptSerializer writes the four variables from this object, and the adapter from
 * VerifySubscriptionAdapter reads the reply into Data. Equality and hashing cover all four inputs.
 */
package app.subscription.graphql

import app.api.adapter.ProviderReceiptSerializer
import app.api.adapter.VerifySubscriptionAdapter
import app.graphql.SubscriptionProvider
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.f1_2
import apollo.api.x0_2
import tb.g_2

class VerifySubscriptionMutation(
  val provider: SubscriptionProvider,
  val receipt: String,
  val providerUserId: f1_2<String>,
  val storeProductId: f1_2<String?>,
) : x0_2<VerifySubscriptionMutation.Data> {
  override fun a(): String = OPERATION_ID

  override fun name(): String = "verifySubscriptionMutation"

  override fun b(): String = DOCUMENT

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    ProviderReceiptSerializer.writeProviderReceipt(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Response adapter for [Data], built with the library's default options.
  override fun adapter(): a_2<Data> = VerifySubscriptionAdapter.d()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerifySubscriptionMutation) return false

    return provider == other.provider &&
        receipt == other.receipt &&
        providerUserId == other.providerUserId &&
        storeProductId == other.storeProductId
  }

  /**
   * Folds the four fields in the same order that equals compares them, multiplying by 31 at each
   * step; for hashes 1, 2, 3 and 4 this gives ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
   */
  override fun hashCode(): Int {
    var result = provider.hashCode()
    result = 31 * result + receipt.hashCode()
    result = 31 * result + providerUserId.hashCode()
    result = 31 * result + storeProductId.hashCode()
    return result
  }

  override fun toString(): String =
    "VerifySubscriptionMutation(provider=$provider, receipt=$receipt, providerUserId=$providerUserId, storeProductId=$storeProductId)"

  data class Data(
    val verifySubscription: VerifySubscription?,
  ) : d1_2.a_2

  /**
   * success is non-nullable in a parsed reply, while code and message may be null.
   */
  data class VerifySubscription(
    val success: Boolean,
    val code: String?,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String = "516efd24a4e7a7bc348fa5781552141fed9bf06db4fa3c394c9fb55a3bdb0a89"

    /**
     * Only provider and receipt are marked non-null with !, matching the two constructor
     * parameters that are not wrapped in f1_2.
     */
    val DOCUMENT: String = "mutation verifySubscriptionMutation(${'$'}provider: VerifySubscriptionProviders!, ${'$'}receipt: String!, ${'$'}providerUserId: String, ${'$'}storeProductId: String) { verifySubscription(provider: ${'$'}provider, receipt: ${'$'}receipt, providerUserId: ${'$'}providerUserId, storeProductId: ${'$'}storeProductId) { success code message } }"
  }
}

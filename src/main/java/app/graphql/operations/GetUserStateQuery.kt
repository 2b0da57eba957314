/*
 * Describes the getUserState GraphQL query, which fetches the user's state, starting tab and
 * subscription config for one store and app. The store and app properties are the query's
 * variables: serializeVariables hands them to ResponseJsonWriter, and adapter() turns the response
 * into Data, Me and SubscriptionsData.
 */
package app.graphql.operations

import app.adapters2.MeAdapter2
import app.adapters2.ResponseJsonWriter
import app.fragments.SubscriptionsDataConfigFragment
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionStore
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class GetUserStateQuery(val store: SubscriptionStore, val app: SubscriptionAppEnum) : j1_2<GetUserStateQuery.Data> {
  // Operation id
  override fun a(): String = OPERATION_ID

  // GraphQL document
  override fun b(): String = query()

  override fun name(): String = OPERATION_NAME

  /**
   * Response parsing goes through MeAdapter2, passed to b_2.d with false.
   */
  override fun adapter(): a_2<Data> = b_2.d(MeAdapter2, false)

  @Throws(IOException::class)
  override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2,
      withDefaultValues: Boolean) = ResponseJsonWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * me may be null, so check it before reading state or subscriptionsData.
   */
  data class Data(val me: Me?) : d1_2.a_2

  data class Me(
    val state: String,
    val subscriptionsData: SubscriptionsData?,
    val startingTab: String?
  )

  data class SubscriptionsData(
    val __typename: String,
    val subscriptionsDataConfigFragment: SubscriptionsDataConfigFragment
  )

  companion object {
    const val OPERATION_ID: String = "8793424214108023ea336cf22a1007ee0b6c68039c44a63855b1c58aaed4441d"

    /**
     * store and app are used only as the fragment's config arguments, yet both are declared
     * non-null, so they must always be sent.
     */
    fun query(): String = "query getUserState(${'$'}store: SubscriptionStoreEnum!, ${'$'}app: SubscriptionAppEnum!) { me { state subscriptionsData { __typename ...SubscriptionsDataConfigFragment } startingTab } }  fragment SubscriptionsDataConfigFragment on SubscriptionsData { config(store: ${'$'}store, app: ${'$'}app) { isEligibleForPlusTrialPeriod hasActivePlus hasActiveHD products { id storeProductId name price type freeTrial { quantity unit } } } }"

    const val OPERATION_NAME: String = "getUserState"
  }
}

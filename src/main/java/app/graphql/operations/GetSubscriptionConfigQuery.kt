/*
 * Describes a GraphQL query that fetches subscription configuration for a store and an app passed
 * in as variables. serializeVariables gives the whole query object to RootDataAdapter.writeData.
 * adapter() wraps MeAdapter to read the response into Data, then Me, then SubscriptionsData, and
 * each of these outer levels may be null. SubscriptionsData keeps the returned __typename next to
 * a SubscriptionsDataConfigFragment, which matches the fragment spread in the document. The query
 * compares its inputs by reference, while the response classes compare field by field.
 */
package app.graphql.operations

import app.adapters2.MeAdapter
import app.adapters2.RootDataAdapter
import app.fragments.SubscriptionsDataConfigFragment
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionStore
import java.io.IOException
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

class GetSubscriptionConfigQuery(
  val store: SubscriptionStore,
  val app: SubscriptionAppEnum
) : j1_2<GetSubscriptionConfigQuery.Data> {
  override fun a(): String = OPERATION_ID

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): pb.a_2<Data> = pb.b_2.d(MeAdapter)

  /**
   * The $store and $app variables come from this object's fields, and the writing is handed to
   * RootDataAdapter.writeData, which receives the whole query along with the scalar adapters and
   * the default-values flag.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2,
      withDefaultValues: Boolean) {
    RootDataAdapter.writeData(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetSubscriptionConfigQuery) return false
    // store and app are compared with !== (by reference) rather than equals(), so two queries are
    // equal only when they hold the very same instances.
    if (store !== other.store) return false
    if (app !== other.app) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the store and app hashes with multiplier 31, so swapping which value sits in which
    // field changes the result.
    var result = store.hashCode()
    result = 31 * result + app.hashCode()
    return result
  }

  override fun toString(): String = "GetSubscriptionConfigQuery(store=$store, app=$app)"

  class Data(
    val me: Me?
  ) : d1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (me != other.me) return false
      return true
    }

    override fun hashCode(): Int {
      // A null me hashes to 0; Me and Data both follow this null rule.
      val result = me?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(me=$me)"
  }

  class Me(
    val subscriptionsData: SubscriptionsData?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Me) return false
      if (subscriptionsData != other.subscriptionsData) return false
      return true
    }

    override fun hashCode(): Int {
      val result = subscriptionsData?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Me(subscriptionsData=$subscriptionsData)"
  }

  /**
   * __typename records the concrete type returned for subscriptionsData. The fragment object holds
   * the config fields that SubscriptionsDataConfigFragment selects in the document. Both are
   * non-null here, unlike the levels above.
   */
  class SubscriptionsData(
    val __typename: String,
    val subscriptionsDataConfigFragment: SubscriptionsDataConfigFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubscriptionsData) return false
      if (__typename != other.__typename) return false
      if (subscriptionsDataConfigFragment != other.subscriptionsDataConfigFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + subscriptionsDataConfigFragment.hashCode()
      return result
    }

    override fun toString(): String = "SubscriptionsData(__typename=$__typename, " +
        "subscriptionsDataConfigFragment=$subscriptionsDataConfigFragment)"
  }

  companion object {
    const val OPERATION_ID: String =
        "ef38410450cb35ccbf610e21fdc38161b90ee0d3ec3ad6f5ccf239770ead3c03"

    /**
     * Holds both the query and the fragment definition. config is called with $store and $app, and
     * both are declared non-null (!), so values must always be supplied.
     */
    val OPERATION_DOCUMENT: String = "query getSubscriptionConfig(\$store: SubscriptionStoreEnum!, \$app: SubscriptionAppEnum!) { me { subscriptionsData { __typename ...SubscriptionsDataConfigFragment } } }  fragment SubscriptionsDataConfigFragment on SubscriptionsData { config(store: \$store, app: \$app) { isEligibleForPlusTrialPeriod hasActivePlus hasActiveHD products { id storeProductId name price type freeTrial { quantity unit } } } }"

    val OPERATION_NAME: String = "getSubscriptionConfig"
  }
}

/*
 * Describes a GraphQL query that fetches the product catalog nested under me, subscriptionsData
 * and configV2, filtered by an optional store and app. StoreAppSerializer writes the variables,
 * and the adapter from MeAdapter reads the reply into the nested Data, Me, SubscriptionsData,
 * ConfigV2 and ProductCatalog classes below. DOCUMENT holds the query text together with its
 * fragment definitions. Two instances are equal exactly when their store and app values are equal.
 */
package app.subscription.graphql

import app.api.adapter.MeAdapter
import app.api.adapter.StoreAppSerializer
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionStore
import app.graphql.fragment.MultiPlanProductFragment
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.f1_2
import apollo.api.j1_2
import tb.g_2

class GetProductsQuery(
  val store: f1_2<SubscriptionStore?>,
  val app: f1_2<SubscriptionAppEnum?>,
) : j1_2<GetProductsQuery.Data> {
  override fun a(): String = OPERATION_ID

  override fun name(): String = "GetProducts"

  override fun b(): String = DOCUMENT

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    // Passes this query itself so the serializer can read store and app, and forwards the
    // withDefaultValues flag unchanged.
    StoreAppSerializer.writeStoreAndApp(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Response adapter for [Data], built with the library's default options.
  override fun adapter(): a_2<Data> = MeAdapter.d()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetProductsQuery) return false

    return store == other.store && app == other.app
  }

  /**
   * Combines the same two fields that equals compares, so equal queries always get equal hashes;
   * for hashes 2 and 7 the result is 2 * 31 + 7 = 69.
   */
  override fun hashCode(): Int = store.hashCode() * 31 + app.hashCode()

  override fun toString(): String = "GetProductsQuery(store=$store, app=$app)"

  /**
   * Every level from me down to productCatalog is nullable, so a caller must check each step
   * before reading the catalog list.
   */
  data class Data(
    val me: Me?,
  ) : d1_2.a_2

  data class Me(
    val subscriptionsData: SubscriptionsData?,
  )

  data class SubscriptionsData(
    val configV2: ConfigV2?,
  )

  data class ConfigV2(
    val productCatalog: List<ProductCatalog>?,
  )

  /**
   * __typename is kept beside the fragment because the document asks for __typename before
   * spreading MultiPlanProductFragment.
   */
  data class ProductCatalog(
    val __typename: String,
    val multiPlanProductFragment: MultiPlanProductFragment,
  )

  companion object {
    const val OPERATION_ID: String = "0dc63804502425e26602b22320f0f5c91f4f6c0d07341eccdb9ed720bd6532c2"

    /**
     * Both variables are declared without !, so either may be sent as null; the fragments appended
     * after the query are the ones that MultiPlanProductFragment and its nested spreads refer to.
     */
    val DOCUMENT: String = "query GetProducts(${'$'}store: SubscriptionStoreEnum, ${'$'}app: SubscriptionAppEnum) { me { subscriptionsData { configV2(store: ${'$'}store, app: ${'$'}app) { productCatalog { __typename ...MultiPlanProductFragment } } } } }  fragment FormattedTextFragment on FormattedText { html markdown plainText }  fragment _AssetImageFragment on Image { type url }  fragment AudienceTextFragment on AudienceText { displayText { __typename ...FormattedTextFragment } audience }  fragment MultiPlanProductFragment on ProductWithVariants { name type headline { __typename ...FormattedTextFragment } variantsHeadline { __typename ...FormattedTextFragment } logo { __typename ..._AssetImageFragment } background { __typename ..._AssetImageFragment } benefits { headline { __typename ...FormattedTextFragment } items { title { __typename ...FormattedTextFragment } description { __typename ...FormattedTextFragment } } } legalText { __typename ...FormattedTextFragment } variants { productVariantId storeProductId variantName badgeLabel displayOrder price { amount displayText { __typename ...FormattedTextFragment } } billingPeriod { quantity unit displayText { __typename ...FormattedTextFragment } } freeTrial { quantity unit } contractTerms { __typename ...FormattedTextFragment } promotionalTexts { __typename ...AudienceTextFragment } legalTexts { __typename ...AudienceTextFragment } } }"
  }
}

/*
 * Defines the getUserProfile GraphQL query and the typed result tree that its response is read
 * into. The two constructor properties supply the $store and $app variables. serializeVariables
 * and adapter hand the actual writing and parsing to RootDataWriter and ViewerAdapter. The result
 * starts at Data, whose me branch holds account, profile, preferences, subscription configuration
 * and product subscriptions. Every class overrides equals, hashCode and toString by hand over all
 * of its properties, so two results with the same content compare equal.
 */
package app.graphql.operations

import app.adapters2.RootDataWriter
import app.adapters2.ViewerAdapter
import app.fragments.SubscriptionsDataConfigFragment
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionPlatform
import app.graphql.SubscriptionState2
import app.graphql.SubscriptionStore
import app.graphql.SubscriptionType2
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.Query
import apollo.obj
import json.JsonWriter

/**
 * store and app are the only variables, and the document uses them only in the config field inside
 * the fragment. Two queries that differ in either one are therefore not equal.
 */
class GetUserProfileQuery(
  val store: SubscriptionStore,
  val app: SubscriptionAppEnum
) : Query<GetUserProfileQuery.Data> {
  /**
   * This constant string is returned unchanged on every call. Nothing in the class derives it from
   * document, so editing the query text does not update it.
   */
  override fun operationId(): String = "237f8bb9e10b7c0731815b4958fdaf92c2f29d3db7bcb968cf6d8f60bc10de25"

  /**
   * All parsing of the response into Data is done by ViewerAdapter; this class holds no parsing
   * logic of its own.
   */
  override fun adapter(): Adapter<Data> = ViewerAdapter.obj()

  /**
   * Returns the companion's text, which declares both variables as non-null and adds the fragment
   * definition after the operation.
   */
  override fun document(): String = document

  /**
   * Matches the operation name declared at the start of document.
   */
  override fun name(): String = "getUserProfile"

  /**
   * Delegates to RootDataWriter, passing the query itself (which carries store and app) as the
   * value, and forwards withDefaultValues unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = RootDataWriter.writeRoot(
        writer = writer,
        value = this,
        customScalarAdapters = customScalarAdapters,
        withDefaultValues = withDefaultValues
    )

  /**
   * The identity check comes first; anything that is not a GetUserProfileQuery, including null, is
   * unequal. Otherwise only store and app are compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GetUserProfileQuery) return false
    if (store != other.store) return false

    if (app != other.app) return false

    return true
  }

  override fun hashCode(): Int {
    // Computes store.hashCode() * 31 + app.hashCode(), and Int overflow simply wraps. It reads the
    // same two properties as equals, so equal queries always hash alike.
    var result = store.hashCode()
    result *= 31
    result += app.hashCode()
    return result
  }

  override fun toString(): String = "GetUserProfileQuery(store=$store, app=$app)"

  /**
   * This is the root of the parsed response. Because me is nullable, callers must handle a missing
   * viewer before reading any nested field.
   */
  class Data(val me: Me?) : Operation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false
      if (me != other.me) return false

      return true
    }

    /**
     * A null me hashes to 0, so every Data(null) shares one hash, which agrees with equals
     * treating them as equal.
     */
    override fun hashCode(): Int = me?.hashCode() ?: 0

    override fun toString(): String = "Data(me=$me)"
  }

  /**
   * account, profile and state are non-null. Here state is a plain String, not the State class
   * used inside ProductSubscription. productSubscriptions may be null as a whole and may also
   * contain null entries.
   */
  class Me(
    val account: Account,
    val profile: Profile,
    val profilePreferences: ProfilePreferences?,
    val subscriptionsData: SubscriptionsData?,
    val state: String,
    val productSubscriptions: List<ProductSubscription?>?,
    val startingTab: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Me) return false
      if (account != other.account) return false
      if (profile != other.profile) return false
      if (profilePreferences != other.profilePreferences) return false
      if (subscriptionsData != other.subscriptionsData) return false
      if (state != other.state) return false
      // By the List contract, lists are compared element by element in order. The same
      // subscriptions listed in a different order make two Me values unequal.
      if (productSubscriptions != other.productSubscriptions) return false
      if (startingTab != other.startingTab) return false
      return true
    }

    override fun hashCode(): Int {
      // Folds all seven fields: at each step the running value is multiplied by 31 and the next
      // field's hash is added, using 0 for a null field. Every field read here is also compared in
      // equals, so a new property must be added to both methods.
      var result = account.hashCode()
      result *= 31
      result += profile.hashCode()
      result *= 31
      result += profilePreferences?.hashCode() ?: 0
      result *= 31
      result += subscriptionsData?.hashCode() ?: 0
      result *= 31
      result += state.hashCode()
      result *= 31
      result += productSubscriptions?.hashCode() ?: 0
      result *= 31
      result += startingTab?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
        "Me(account=$account, profile=$profile, profilePreferences=$profilePreferences, subscriptionsData=$subscriptionsData, state=$state, productSubscriptions=$productSubscriptions, startingTab=$startingTab)"
  }

  class Account(
    val id: String,
    val email: String,
    val isEmailConfirmed: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Account) return false
      if (id != other.id) return false
      if (email != other.email) return false
      if (isEmailConfirmed != other.isEmailConfirmed) return false
      return true
    }

    override fun hashCode(): Int {
      // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false. A confirmed account
      // therefore hashes to (id.hashCode() * 31 + email.hashCode()) * 31 + 1231.
      var result = id.hashCode()
      result *= 31
      result += email.hashCode()
      result *= 31
      result += isEmailConfirmed.hashCode()
      return result
    }

    override fun toString(): String =
        "Account(id=$id, email=$email, isEmailConfirmed=$isEmailConfirmed)"
  }

  class Profile(
    val id: String,
    val avatar: Avatar2?,
    val preferences: Preferences?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Profile) return false
      if (id != other.id) return false
      if (avatar != other.avatar) return false
      if (preferences != other.preferences) return false
      return true
    }

    override fun hashCode(): Int {
      // When avatar and preferences are both null, each adds 0. The result is then id.hashCode() *
      // 31 * 31, that is id.hashCode() * 961.
      var result = id.hashCode()
      result *= 31
      result += avatar?.hashCode() ?: 0
      result *= 31
      result += preferences?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Profile(id=$id, avatar=$avatar, preferences=$preferences)"
  }

  /**
   * All three properties are nullable, so an avatar can arrive with no color, icon or URL at all.
   */
  class Avatar2(
    val color: String?,
    val icon: String?,
    val iconURL: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Avatar2) return false
      if (color != other.color) return false
      if (icon != other.icon) return false
      if (iconURL != other.iconURL) return false
      return true
    }

    override fun hashCode(): Int {
      // With all three fields null the fold stays at 0, so every empty avatar shares one hash.
      var result = color?.hashCode() ?: 0
      result *= 31
      result += icon?.hashCode() ?: 0
      result *= 31
      result += iconURL?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Avatar(color=$color, icon=$icon, iconURL=$iconURL)"
  }

  /**
   * nickname is the only field and may be null. Preferences(null) instances are equal to each
   * other and hash to 0.
   */
  class Preferences(val nickname: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Preferences) return false
      if (nickname != other.nickname) return false
      return true
    }

    override fun hashCode(): Int = nickname?.hashCode() ?: 0

    override fun toString(): String = "Preferences(nickname=$nickname)"
  }

  /**
   * There are two levels of nullability: profilePreferences on Me and accountDeletion here can
   * each be null. Reading requested therefore needs both checks.
   */
  class ProfilePreferences(val accountDeletion: AccountDeletion?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is ProfilePreferences) return false
      if (accountDeletion != other.accountDeletion) return false
      return true
    }

    override fun hashCode(): Int = accountDeletion?.hashCode() ?: 0

    override fun toString(): String = "ProfilePreferences(accountDeletion=$accountDeletion)"
  }

  /**
   * requested is a non-null Boolean, so once an AccountDeletion exists its flag is always present.
   */
  class AccountDeletion(val requested: Boolean) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AccountDeletion) return false
      if (requested != other.requested) return false
      return true
    }

    override fun hashCode(): Int = requested.hashCode()

    override fun toString(): String = "AccountDeletion(requested=$requested)"
  }

  /**
   * __typename holds the type name requested next to the fragment spread in document.
   * subscriptionsDataConfigFragment carries the fields chosen by SubscriptionsDataConfigFragment,
   * whose config field is the one that receives store and app.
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
      result *= 31
      result += subscriptionsDataConfigFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "SubscriptionsData(__typename=$__typename, subscriptionsDataConfigFragment=$subscriptionsDataConfigFragment)"
  }

  /**
   * Every property is nullable, so a State with all fields null is valid and hashes to 0. The Long
   * fields are kept as raw numbers with no conversion in this class.
   */
  class State(
    val expiresOn: Long?,
    val expired: Long?,
    val freeTrialUntil: Long?,
    val isActive: Boolean?,
    val isCancelled: Boolean?,
    val state: SubscriptionState2?,
    val started: Long?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is State) return false
      if (expiresOn != other.expiresOn) return false
      if (expired != other.expired) return false
      if (freeTrialUntil != other.freeTrialUntil) return false
      if (isActive != other.isActive) return false
      if (isCancelled != other.isCancelled) return false
      if (state != other.state) return false
      if (started != other.started) return false
      return true
    }

    override fun hashCode(): Int {
      var result = expiresOn?.hashCode() ?: 0
      result *= 31
      result += expired?.hashCode() ?: 0
      result *= 31
      result += freeTrialUntil?.hashCode() ?: 0
      result *= 31
      result += isActive?.hashCode() ?: 0
      result *= 31
      result += isCancelled?.hashCode() ?: 0
      result *= 31
      result += state?.hashCode() ?: 0
      result *= 31
      result += started?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
        "State(expiresOn=$expiresOn, expired=$expired, freeTrialUntil=$freeTrialUntil, isActive=$isActive, isCancelled=$isCancelled, state=$state, started=$started)"
  }

  /**
   * Only id is required; every other property may be null. state points to the State class above,
   * while subscriptionPlatform and type use the imported SubscriptionPlatform and
   * SubscriptionType2 types.
   */
  class ProductSubscription(
    val id: String,
    val productDetails: ProductDetails?,
    val provider: Provider?,
    val state: State?,
    val subscriptionPlatform: SubscriptionPlatform?,
    val type: SubscriptionType2?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is ProductSubscription) return false
      if (id != other.id) return false
      if (productDetails != other.productDetails) return false
      if (provider != other.provider) return false
      if (state != other.state) return false
      if (subscriptionPlatform != other.subscriptionPlatform) return false
      if (type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result *= 31
      result += productDetails?.hashCode() ?: 0
      result *= 31
      result += provider?.hashCode() ?: 0
      result *= 31
      result += state?.hashCode() ?: 0
      result *= 31
      result += subscriptionPlatform?.hashCode() ?: 0
      result *= 31
      result += type?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
        "ProductSubscription(id=$id, productDetails=$productDetails, provider=$provider, state=$state, subscriptionPlatform=$subscriptionPlatform, type=$type)"
  }

  /**
   * There are two identifiers: storeProductId may be null while id may not, and equality needs
   * both to match.
   */
  class ProductDetails(
    val storeProductId: String?,
    val id: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is ProductDetails) return false
      if (storeProductId != other.storeProductId) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash starts from storeProductId. A null storeProductId gives 0 * 31 + id.hashCode(),
      // which is simply id.hashCode().
      var result = storeProductId?.hashCode() ?: 0
      result *= 31
      result += id.hashCode()
      return result
    }

    override fun toString(): String = "ProductDetails(storeProductId=$storeProductId, id=$id)"
  }

  /**
   * name may be null, in which case all such providers are equal and hash to 0.
   */
  class Provider(val name: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Provider) return false
      if (name != other.name) return false
      return true
    }

    override fun hashCode(): Int = name?.hashCode() ?: 0

    override fun toString(): String = "Provider(name=$name)"
  }

  /**
   * document is a getter, so the string expression is evaluated again on each access. Each ${'$'}
   * yields a literal dollar sign, so $store and $app reach the GraphQL text instead of being read
   * as Kotlin string templates.
   */
  companion object {
    // Single-line GraphQL document of this query, including the fragment it spreads
    val document: String
      get() = "query getUserProfile(${'$'}store: SubscriptionStoreEnum!, ${'$'}app: SubscriptionAppEnum!) { me { account { id email isEmailConfirmed } profile { id avatar { color icon iconURL } preferences { nickname } } profilePreferences { accountDeletion { requested } } subscriptionsData { __typename ...SubscriptionsDataConfigFragment } state productSubscriptions { id productDetails { storeProductId id } provider { name } state { expiresOn expired freeTrialUntil isActive isCancelled state started } subscriptionPlatform type } startingTab } }  fragment SubscriptionsDataConfigFragment on SubscriptionsData { config(store: ${'$'}store, app: ${'$'}app) { isEligibleForPlusTrialPeriod hasActivePlus hasActiveHD products { id storeProductId name price type freeTrial { quantity unit } } } }"
  }
}

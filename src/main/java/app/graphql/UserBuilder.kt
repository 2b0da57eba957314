/*
 * Builds a UserMap for the "User" type from what b() returns when a() is called. Fourteen of the
 * fifteen fields are each set from their own b() call, while subscriptionType instead wraps
 * EnumValueFiveAdapter in p_2. The companion holds one mutable property reference per field,
 * listed in declaration order, so an index into properties matches a field's position. Property
 * initializers run top to bottom before the init block, so c("User") comes after every field
 * exists.
 */
package app.graphql

import app.adapters.EnumValueFiveAdapter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class UserBuilder(customScalarAdapters: e0_2) :
  a1_2<UserMap>(customScalarAdapters) {
  /**
   * Its reference, properties[0], gives a String getter; account and profile follow at indices 1
   * and 2, each with a map type of its own.
   */
  private val id: Map<String, Any?> = b()

  private val account: Map<String, Any?> = b()

  private val profile: Map<String, Any?> = b()

  /**
   * List-typed fields such as this one have erased descriptors, java/util/List, so the property
   * references do not record the element type.
   */
  private val productSubscriptions: Map<String, Any?> = b()

  /**
   * Built from b_2.b(EnumValueFiveAdapter) wrapped in p_2 instead of b(), so unlike its neighbours
   * it is typed as p_2<SubscriptionType?>; its reference sits at index 4.
   */
  private val subscriptionType: p_2<SubscriptionType?> =
      p_2(b_2.b(EnumValueFiveAdapter))

  private val subscriptionConfig: Map<String, Any?> = b()

  private val subscriptionsData: Map<String, Any?> = b()

  /**
   * A list-typed field kept apart from subscriptionConfig, which is at index 5; this one is at
   * index 7.
   */
  private val subscriptionConfigIAP: Map<String, Any?> = b()

  private val state: Map<String, Any?> = b()

  private val bookmarkItems: Map<String, Any?> = b()

  private val bookmarkedBrandIds: Map<String, Any?> = b()

  private val bookmarkedBrands: Map<String, Any?> = b()

  private val profilePreferences: Map<String, Any?> = b()

  private val userPreferences: Map<String, Any?> = b()

  private val startingTab: Map<String, Any?> = b()

  init {
    c("User")
  }

  /**
   * Calls b() again on each invocation, so the UserMap is built from what b() returns then, not
   * from any single field above.
   */
  override fun a(): UserMap = UserMap(b())

  companion object {
    // Property references for the values kept in the builder's field map.
    val properties: Array<KProperty<*>> = arrayOf(
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java, "id",
        "getId()Ljava/lang/String;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "account", "getAccount()Lde/ixviren/graphql/schema/type/AccountMap;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "profile", "getProfile()Lde/ixviren/graphql/schema/type/ProfileMap;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "productSubscriptions", "getProductSubscriptions()Ljava/util/List;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "subscriptionType", "getSubscriptionType()Lde/ixviren/graphql/schema/type/SubscriptionType;",
        0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "subscriptionConfig",
        "getSubscriptionConfig()Lde/ixviren/graphql/schema/type/SubscriptionConfigMap;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "subscriptionsData",
        "getSubscriptionsData()Lde/ixviren/graphql/schema/type/SubscriptionsDataMap;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "subscriptionConfigIAP", "getSubscriptionConfigIAP()Ljava/util/List;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java, "state",
        "getState()Ljava/lang/String;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "bookmarkItems", "getBookmarkItems()Ljava/util/List;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "bookmarkedBrandIds", "getBookmarkedBrandIds()Ljava/util/List;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "bookmarkedBrands", "getBookmarkedBrands()Ljava/util/List;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "profilePreferences",
        "getProfilePreferences()Lde/ixviren/graphql/schema/type/ProfilePreferencesMap;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "userPreferences",
        "getUserPreferences()Lde/ixviren/graphql/schema/type/UserPreferencesMap;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(UserBuilder::class.java,
        "startingTab", "getStartingTab()Ljava/lang/String;", 0)))
  }
}

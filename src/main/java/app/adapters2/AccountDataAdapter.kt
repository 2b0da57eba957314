/*
 * Turns the JSON object for the profile query's Me type into a Me value and back, one field at a
 * time. fromJson collects each known key into a local variable and hands nested objects to their
 * adapters: AccountAdapter, ProfileAdapter, AccountDeletionAdapter, TypenameAdapter and
 * SubscriptionAdapter. It then checks the three required fields before building Me. toJson writes
 * the same seven names in the fixed order of RESPONSE_NAMES, whatever order the input had.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery.Account
import app.graphql.operations.GetUserProfileQuery.Me
import app.graphql.operations.GetUserProfileQuery.ProductSubscription
import app.graphql.operations.GetUserProfileQuery.Profile
import app.graphql.operations.GetUserProfileQuery.ProfilePreferences
import app.graphql.operations.GetUserProfileQuery.SubscriptionsData
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.NullableStringAdapter
import api.StringAdapter
import api.list
import api.missingField
import api.nullable
import api.obj
import json.JsonReader
import json.JsonWriter

object AccountDataAdapter: Adapter<Me> {
  /**
   * The position of each name is the index selectName returns, so the when branches below must be
   * renumbered if this list is reordered or extended.
   */
  private val RESPONSE_NAMES: List<String> = listOf("account", "profile",
      "profilePreferences", "subscriptionsData", "state", "productSubscriptions", "startingTab")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
    var account: Account? = null
    var profile: Profile? = null
    var profilePreferences: ProfilePreferences? = null
    var subscriptionsData: SubscriptionsData? = null
    var state: String? = null
    var productSubscriptions: List<ProductSubscription?>? = null
    var startingTab: String? = null
    // Keys may arrive in any order, a repeated key overwrites the earlier value, and any
    // selectName result outside 0 to 6 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> profile = ProfileAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> profilePreferences = AccountDeletionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // obj(true) is the only object wrapper here given an argument; it pairs with
        // TypenameAdapter, which rewinds the reader to read the same object a second time.
        3 -> subscriptionsData = TypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        4 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
        // Wrappers apply from the inside out: each element may be null, list() wraps the elements,
        // and the whole field may be null. So both "productSubscriptions": null and [null, {...}]
        // are accepted, and the latter gives a two-entry list whose first entry is null.
        5 -> productSubscriptions = SubscriptionAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        6 -> startingTab = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only account, profile and state are required; the other four fields stay null when their
    // keys are absent.
    if(account == null) {
      missingField(reader, "account")
    }
    if(profile == null) {
      missingField(reader, "profile")
    }
    if(state == null) {
      missingField(reader, "state")
    }
    return Me(
        account = account,
        profile = profile,
        profilePreferences = profilePreferences,
        subscriptionsData = subscriptionsData,
        state = state,
        productSubscriptions = productSubscriptions,
        startingTab = startingTab
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
    writer.name("account")
    AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    writer.name("profile")
    ProfileAdapter.obj().toJson(writer, customScalarAdapters, value.profile)
    writer.name("profilePreferences")
    AccountDeletionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.profilePreferences)
    writer.name("subscriptionsData")
    TypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.subscriptionsData)
    writer.name("state")
    StringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("productSubscriptions")
    SubscriptionAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.productSubscriptions)
    writer.name("startingTab")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startingTab)
  }
}

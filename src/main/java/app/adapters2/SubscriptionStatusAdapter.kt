/*
 * Reads and writes the State object of a subscription: four timestamps, two optional booleans and
 * a SubscriptionState2 value. The timestamps have no fixed adapter. Each one is looked up in
 * customScalarAdapters under TimestampType.type and typed as Long, so the conversion depends on
 * what the caller registered there. No field is required, so fromJson never calls missingField and
 * any absent key simply stays null.
 */
package app.adapters2

import app.graphql.SubscriptionState2
import app.graphql.TimestampType
import adapters.SubscriptionStateAdapter
import app.graphql.operations.GetUserProfileQuery.State
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.NullableBooleanAdapter
import api.nullable
import json.JsonReader
import json.JsonWriter

object SubscriptionStatusAdapter: Adapter<State> {
  /**
   * The seven names map to branches 0 to 6 by position; expiresOn, expired, freeTrialUntil and
   * started are the timestamp fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("expiresOn", "expired", "freeTrialUntil", "isActive",
      "isCancelled", "state", "started")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): State {
    var expiresOn: Long? = null
    var expired: Long? = null
    var freeTrialUntil: Long? = null
    var isActive: Boolean? = null
    var isCancelled: Boolean? = null
    var state: SubscriptionState2? = null
    var started: Long? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter is looked up anew for each timestamp key read, and nullable() wraps it so
        // that a JSON null yields null rather than reaching the registered adapter.
        0 -> expiresOn = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
        1 -> expired = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
        2 -> freeTrialUntil = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
        3 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> isCancelled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the "state" key in AccountDataAdapter, this one holds an enum read by
        // SubscriptionStateAdapter.
        5 -> state = SubscriptionStateAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> started = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return State(
        expiresOn = expiresOn,
        expired = expired,
        freeTrialUntil = freeTrialUntil,
        isActive = isActive,
        isCancelled = isCancelled,
        state = state,
        started = started
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: State) {
    writer.name("expiresOn")
    // toJson writes every timestamp through the same lookup, so a value read and written back with
    // the same customScalarAdapters goes through one registered adapter both ways.
    customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.expiresOn)
    writer.name("expired")
    customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.expired)
    writer.name("freeTrialUntil")
    customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.freeTrialUntil)
    writer.name("isActive")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    writer.name("isCancelled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCancelled)
    writer.name("state")
    SubscriptionStateAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
    writer.name("started")
    customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.started)
  }
}

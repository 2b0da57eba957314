package app.graphql

import apollo.api.u0_2

/**
 * The schema's Lane interface type, which every lane object type (AlsalorLane, SportsTypeLane,
 * WatchAssistantLane, …) names among its interfaces.
 */
public class AccountSettingsState {
  public companion object Factory {
    public val type: u0_2 = u0_2.a_2("Lane").a()

    public fun getOperation(): u0_2 = type

    @JvmName("typeOf")
    public fun getType(): u0_2 = type

    public fun create(): u0_2 = type
  }
}

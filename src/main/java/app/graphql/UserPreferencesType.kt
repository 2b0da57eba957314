/*
 * Pairs the "UserPreferences" type name with a companion factory that builds a
 * UserPreferencesQuery from the given customScalarAdapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class UserPreferencesType {
  public companion object : o_2<UserPreferencesQuery> {
    public val type: c1_2 = c1_2.a_2("UserPreferences").a()

    override fun a(customScalarAdapters: e0_2): UserPreferencesQuery =
        UserPreferencesQuery(customScalarAdapters)
  }
}

/*
 * Declares the "ProfilePreferences" object type once in a companion object, which also serves as
 * the factory for ProfilePreferencesQuery2.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class ProfilePreferencesQuery {
    // Object type and builder factory for "ProfilePreferences".
    public companion object : o_2<ProfilePreferencesQuery2> {
        public val type: c1_2 = c1_2.a_2("ProfilePreferences").a()

        /**
         * Each call returns a new instance.
         */
        override fun a(customScalarAdapters: e0_2): ProfilePreferencesQuery2 {
            return ProfilePreferencesQuery2(customScalarAdapters)
        }
    }
}

/*
 * Holds the "PlaybackPreferences" type value and creates PlaybackPreferencesBuilder instances from
 * the given scalar adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class PlaybackPreferencesType {
    companion object : o_2<PlaybackPreferencesBuilder> {
        /**
         * Built from the name alone, through a_2(...).a(), with no other types listed.
         */
        val type: c1_2 = c1_2.a_2(
            "PlaybackPreferences"
        ).a()

        override fun a(customScalarAdapters: e0_2):
                PlaybackPreferencesBuilder = PlaybackPreferencesBuilder(customScalarAdapters)
    }
}

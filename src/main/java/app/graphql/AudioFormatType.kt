/*
 * The companion serves as the o_2 factory that makes a new AudioFormatQuery per call, and holds
 * the c1_2 descriptor for AudioFormat.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class AudioFormatType {
    companion object : o_2<AudioFormatQuery> {

        override fun a(customScalarAdapters: e0_2): AudioFormatQuery {
            return AudioFormatQuery(customScalarAdapters)
        }

        val type: c1_2 = c1_2.a_2("AudioFormat").a()

    }
}

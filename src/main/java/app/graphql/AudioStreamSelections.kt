/*
 * Companion keeps a value built from "AudioStream" and makes a new AudioStreamBuilder on each
 * call.
 */
package app.graphql

class AudioStreamSelections {
    companion object : pb.o_2<AudioStreamBuilder> {
        val type: pb.c1_2 = pb.c1_2.a_2("AudioStream").a()

        override fun a(customScalarAdapters: pb.e0_2): `AudioStreamBuilder` = AudioStreamBuilder(customScalarAdapters)
    }
}

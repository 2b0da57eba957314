package types

import apollo.api.c1_2

/** The schema's VideoTracking object type, as the compiled selections name it. */
class VideoTracking {
    companion object {
        val type: c1_2 = c1_2.a_2("VideoTracking").a()
    }
}

/*
 * Names the four transport directions, Backward, Forward, Pause and Play, as a sealed set of
 * PlaybackAction2 values, each a singleton whose toString returns that bare name.
 */
package playback2

sealed interface PlaybackDirection : PlaybackAction2 {
    data object BackwardDirection : PlaybackDirection {
        override fun toString(): String {
            return "Backward"
        }
    }

    data object ForwardDirection : PlaybackDirection {
        override fun toString(): String {
            return "Forward"
        }
    }

    data object PauseDirection : PlaybackDirection {
        override fun toString(): String {
            return "Pause"
        }
    }

    data object PlayDirection : PlaybackDirection {
        override fun toString(): String {
            return "Play"
        }
    }
}

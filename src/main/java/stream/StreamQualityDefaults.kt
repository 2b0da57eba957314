package stream

import app.model2.Stream
import de.renmezo.pluggable.core.apollo.StreamQuality

/** The quality a live stream is played in when nothing else decides: SD, which every brand has. */
fun defaultStreamQuality(): StreamQuality = StreamQuality.SD

/** The first stream of the given [quality], or null when there is none. */
fun Collection<Stream>.findStreamByQuality(quality: StreamQuality): Stream? = firstOrNull { it.quality == quality }

/*
 * EPG program contract that also requires a non-null video and a string id.
 */
package de.renmezo.pluggable.core.apollo

interface PlayableEpgProgram : EpgProgram {
    val video: Video
    val id: String
}

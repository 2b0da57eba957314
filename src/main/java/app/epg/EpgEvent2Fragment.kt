/*
 * Holds an event's start and end Long timestamps and an optional program wrapping a
 * Program2Fragment.
 */
package app.epg

import apollo.api.t0_2

data class EpgEvent2Fragment(
    val start: Long,
    val end: Long,
    val program: Program?,
) : t0_2 {
    data class Program(
        val __typename: String,
        val program2Fragment: Program2Fragment,
    )
}

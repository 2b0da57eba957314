/*
 * Holds an event's startDate and endDate timestamps and an optional program wrapping a
 * ProgramFragment.
 */
package app.epg

import apollo.api.t0_2

data class EpgEventFragment(
    val startDate: Long,
    val endDate: Long,
    val program: Program?
) : t0_2 {

    data class Program(
        val __typename: String,
        val programFragment: ProgramFragment,
    )
}

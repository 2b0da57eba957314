/*
 * Finds the first marker of a given credits type, mainly closing credits, and reads its start,
 * treating a missing marker or start as 0.
 */
package app.model2

fun List<Marker>.findMarker(type: CreditsType): Marker? = find { it.type == type }

fun List<Marker>.getClosingCredits(): Marker? = findMarker(CreditsType.CLOSING_CREDITS)

fun List<Marker>.hasClosingCredits(): Boolean = getClosingCredits() != null

fun List<Marker>.getClosingCreditsOffset(): Int =
    getClosingCredits()?.start ?: 0

fun List<Marker>.hasClosingCreditsOffset(): Boolean =
    getClosingCredits()?.let { (it.start ?: 0) > 0 } ?: false

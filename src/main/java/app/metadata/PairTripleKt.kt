/*
 * Extends a Pair into a Triple by appending a third value.
 */
package app.metadata

fun <A, B, C> Pair<A, B>.toTriple(that: C): Triple<A, B, C> = Triple(first, second, that)

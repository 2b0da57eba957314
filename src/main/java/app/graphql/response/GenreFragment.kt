/*
 * Holds a required id with optional name and type; toString gives, for example,
 * _GenreFragment(id=1, name=null, type=null).
 */
package app.graphql.response

import apollo.api.t0_2

/**
 * A genre
 */
data class GenreFragment(
    val id: String,
    val name: String?,
    val type: String?,
) : t0_2 {
    override fun toString() = "_GenreFragment(id=$id, name=$name, type=$type)"
}

/*
 * Dismiss is a stateless singleton case of the GenresEvent event set.
 */
package genres

internal data object Dismiss : GenresEvent

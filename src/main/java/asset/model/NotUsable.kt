/*
 * Defines one stateless PlaybackError case as a data object singleton.
 */
package asset.model

data object NotUsable : PlaybackError

/*
 * Declares placeholder levels; ROOT is the only one.
 */
package editorial.live

enum class PlaceholderLevel { ROOT }

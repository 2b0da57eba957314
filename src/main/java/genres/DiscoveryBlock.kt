/*
 * Enumerates three discovery block kinds: an info teaser, chips and programs.
 */
package genres

enum class DiscoveryBlock {
    INFO_TEASER,
    CHIPS_BLOCK,
    PROGRAMS_BLOCK
}

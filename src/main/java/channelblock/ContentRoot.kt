/*
 * Single-value enum, used as the list tag of the channel block row.
 */
package channelblock

enum class ContentRoot {
    ROOT
}

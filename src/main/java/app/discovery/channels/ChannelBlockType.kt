/*
 * Enumerates channel block types, and only the plain channel block exists.
 */
package app.discovery.channels

enum class ChannelBlockType {
    CHANNEL_BLOCK
}

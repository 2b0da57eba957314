/*
 * Lists the stream kinds a VasId can carry; UNKNOWN is used only by VasId.EMPTY.
 */
package app.teaser2

enum class StreamType {
    VOD,
    LIVE,
    ODC,
    UNKNOWN,
}

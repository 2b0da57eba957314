/*
 * Stream profiles whose value strings appendProfile writes into URLs.
 */
package app.media

enum class StreamProfile(internal val value: String) {
    EVE_SDK_240("eve-sdk-240"),
    ORIGINAL("original"),
    EVE_SDK_COVER("eve-sdk-cover")
}

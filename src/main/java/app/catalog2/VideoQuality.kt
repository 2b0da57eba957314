/*
 * Lists the quality levels a video can be offered in.
 */
package app.catalog2

enum class VideoQuality {
    HD,
    SD,
    UHD;
}

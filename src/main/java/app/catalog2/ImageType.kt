/*
 * Enumerates the image kinds that key AssetImages; each constant has one getter there.
 */
package app.catalog2

enum class ImageType {
    ART_LOGO,

    PRIMARY,

    HERO_PORTRAIT,

    HERO_LANDSCAPE,

    LIVE_STILL,

    BACKGROUND,
}

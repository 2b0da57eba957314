/*
 * Lists the tablet image variants, each tying an enum constant to the profile string it exposes
 * through LegacyImageProfile, so callers pick a constant and read its profile.
 */
package de.renmezo.pluggable.core.cover

@Suppress("MagicNumber")
@Deprecated("Use TabletImageProfile from mobile:image")
enum class TabletCoverImageProfile(override val profile: String) : LegacyImageProfile {
    /**
     * Strings that end in a bare width, such as 243x, give no height, while later entries such as
     * 183x75 fix both dimensions.
     */
    TABLET_PRIMARY_243x("nextgen-aostablet-primary-243x"),
    TABLET_PRIMARY_503x("nextgen-aostablet-primary-503x"),
    TABLET_HERO_LANDSCAPE_1563x("nextgen-aostablet-herolandscape-1536x"),
    TABLET_HERO_LANDSCAPE_696x("nextgen-aostablet-herolandscape-696x"),
    TABLET_ART_LOGO_183x75("nextgen-aostablet-artlogo-183x75"),
    TABLET_ART_LOGO_210x86("nextgen-aostablet-artlogo-210x86"),
    TABLET_ART_LOGO_300x123("nextgen-aostablet-artlogo-300x123"),
    TABLET_MODERN_HERO_PORTRAIT_1032x("nextgen-aostablet-heroportraitcut-1032x690"),
    TABLET_MODERN_HERO_LANDSCAPE_1827x("nextgen-aostablet-herolandscapecut-1827x750"),
    TABLET_LIVE_STILL_552x311("nextgen-aostablet-livestill-552x311"),
    TABLET_EPISODE_CARD_243x181("nextgen-aostablet-primaryepisode-243x181"),
    TABLET_ASSET_CARD_264x396("nextgen-aostablet-heroportrait-264x396"),
    /**
     * These sport constants carry no size in their names, so the size appears only in the profile
     * string.
     */
    TABLET_SPORT_HERO_PORTRAIT("nextgen-aostablet-herosportsportrait-1032x690"),
    TABLET_SPORT_HERO("nextgen-aostablet-herosports-1333x750"),
    TABLET_SPORT_CUT_264x264("nextgen-aostablet-sportcut-264x264"),
    PLAYLIST_SQUARE_224x224("nextgen-aostablet-primarysquare-224x224")

}

/*
 * Enumerates deprecated phone image profiles, each constant passing its string in as the profile
 * that LegacyImageProfile requires.
 */
package de.renmezo.pluggable.core.cover

@Deprecated("Use PhoneImageProfile from mobile:image")
enum class PhoneCoverImageProfile(
    override val profile: String,
) : LegacyImageProfile {
    /**
     * Most constant names end with the same size that ends their profile string, for example 243x
     * here.
     */
    PRIMARY_243x("nextgen-aosphone-primary-243x"),
    PRIMARY_503x("nextgen-aosphone-primary-503x"),
    HERO_PORTRAIT_563x("nextgen-aosphone-heroportrait-563x"),
    HERO_LANDSCAPE_716x403("nextgen-aosphone-herolandscape-716x403"),
    ART_LOGO_183x75("nextgen-aosphone-artlogo-183x75"),
    ART_LOGO_210x86("nextgen-aosphone-artlogo-210x86"),
    ART_LOGO_300x123("nextgen-aosphone-artlogo-300x123"),
    /**
     * This value does not use the prefix shared by most of the other entries.
     */
    LIVE_TV_COVER("7tv-452x254"),
    LIVE_STILL_503x283("nextgen-aosphone-livestill-503x283"),
    EPISODE_CARD_243x181("nextgen-aosphone-primaryepisode-243x181"),
    ASSET_CARD_HERO_PORTRAIT_243x364("nextgen-aosphone-heroportrait-243x364"),
    SPORT_HERO_PORTRAIT("nextgen-aosphone-herosports-563x563"),
    ORIGINAL("original"),

    SPORT_CUT_243x243("nextgen-aosphone-sportcut-243x243"),
    PLAYLIST_SQUARE_208x208("nextgen-aosphone-primarysquare-208x208")
}

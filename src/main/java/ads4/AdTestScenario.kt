/*
 * Lists the named test scenarios and ties each constant to a fixed lowercase, hyphen-separated id
 * string. The ids follow the constant names only loosely, so the Kotlin name cannot be turned into
 * the id by lowercasing it. For example, PRE_ROLL_MID_ROLL_COMBO carries
 * "preroll-1-ad-midroll-2-ads-30s". Every id in the list is distinct, so each id maps back to
 * exactly one constant.
 */
package ads4

/**
 * The id is private, so only members declared inside this enum can read it. Outside code sees only
 * the constant, its name and its ordinal.
 */
enum class AdTestScenario(private val id: String) {
    SPONSORED_AD_BUFFETS_MISSING_AD_1("1-sponsored-1-ad-2-buffets-10s-missing-ad-1"),
    ADS_BUFFET_NON_TRANSCODED("2-ads-1-buffet-10s-non-transcoded-ads"),
    ADS_METADATA("2-ads-5s-metadata"),
    AD_LOAD_REQUEST_FAILURE("ad-load-request-failure"),
    MID_ROLL_AD_BROKEN_URL("midroll-1-ad-30s-broken-media-url"),
    MID_ROLL_AD_COOLDOWN_SESSION("midroll-1-ad-5s-cooldown-session"),
    MID_ROLL_2_ADS_30S("midroll-2-ads-30s"),
    MID_ROLL_2_ADS_NON_TRANSCODED("midroll-2-ads-5s-non-transcoded-ads"),
    PRE_ROLL_1_AD("preroll-1-ad"),
    PRE_ROLL_MID_ROLL_COMBO("preroll-1-ad-midroll-2-ads-30s"),
    PRE_ROLL_PAUSE_AD_MISSING_IMAGE("preroll-1-ad-with-pause-ad-missing-image"),
    PRE_ROLL_2_ADS_NON_TRANSCODED("preroll-2-ads-non-transcoded-ads"),
    /**
     * The _2 suffix does not mirror the id. Its id ends in "missing-ad-2-ad-3", while the _1
     * constant above ends in "missing-ad-1".
     */
    SPONSORED_AD_BUFFETS_MISSING_AD_2("1-sponsored-1-ad-2-buffets-10s-missing-ad-2-ad-3"),
    ADS_POST_SPLIT_SPONSOR("2-ads-1-postsplit-sponsor"),
    LONG_ADS_60S("2-long-ads-60s"),
    AD_MANIFEST_REQUEST_FAILURE("ad-manifest-request-failure"),
    MID_ROLL_1_AD_20S("midroll-1-ad-20s"),
    MID_ROLL_1_AD_20S_WITH_CUTIN_AD("midroll-1-ad-20s-with-cutin-ad"),
    MID_ROLL_1_AD_20S_WITH_CUTIN_AD_MISSING_IMAGE("midroll-1-ad-20s-with-cutin-ad-missing-image"),
    MID_ROLL_1_AD_6S_WITH_CUTIN_AD("midroll-1-ad-6s-with-cutin-ad"),
    MID_ROLL_1_AD_6S_WITH_CUTIN_AD_MISSING_IMAGE("midroll-1-ad-6s-with-cutin-ad-missing-image"),
    MID_ROLL_AD_5S("midroll-1-ad-5s"),
    /**
     * This constant and MID_ROLL_EMPTY_VAST further down have similar names but different ids:
     * "midroll-1-ad-5s-empty-vast" here and "midroll-5s-empty-vast" there.
     */
    MID_ROLL_AD_EMPTY_VAST("midroll-1-ad-5s-empty-vast"),
    MID_ROLL_2_ADS_5S("midroll-2-ads-5s"),
    MID_ROLL_2_PRODUCTION_ADS("midroll-2-production-ads-20s"),
    PRE_ROLL_BROKEN_MEDIA_URL("preroll-1-ad-broken-media-url"),
    PRE_ROLL_AD_POD_FAILURE("preroll-1-ad-pod-request-failure"),
    PRE_ROLL_2_ADS("preroll-2-ads"),
    PRE_ROLL_2_PRODUCTION_ADS("preroll-2-production-ads"),
    ADS_BUFFET_MISSING_AD_1("2-ads-1-buffet-10s-missing-ad-1"),
    ADS_15S("2-ads-15s"),
    PRODUCTION_ADS_20S("2-production-ads-20s"),
    AD_FREE_SESSION("ad-free-session"),
    MID_ROLL_AD_30S("midroll-1-ad-30s"),
    MID_ROLL_AD_POD_REQUEST_FAILURE("midroll-1-ad-5s-ad-pod-request-failure"),
    MID_ROLL_2_ADS_15S("midroll-2-ads-15s"),
    MID_ROLL_2_ADS_MISSING_AD_1("midroll-2-ads-5s-missing-ad-1"),
    MID_ROLL_EMPTY_VAST("midroll-5s-empty-vast"),
    PRE_ROLL_EMPTY_VAST("preroll-1-ad-empty-vast"),
    PRE_ROLL_WITH_PAUSE_AD("preroll-1-ad-with-pause-ad"),
    PRE_ROLL_2_ADS_MISSING_AD_1("preroll-2-ads-missing-ad-1"),
    /**
     * This constant differs from PRE_ROLL_EMPTY_VAST above: its id is "preroll-empty-vast" rather
     * than "preroll-1-ad-empty-vast".
     */
    PRE_ROLL_EMPTY_VAST_ONLY("preroll-empty-vast"),
    ADS_300S_MIXED_AD_DURATION("3-ads-300s-mixed-ad-duration"),
    ADS_DUPLICATED_AD_1("3-ads-5s-duplicated-ad-1"),
    ADS_MISSING_AD_2("3-ads-5s-missing-ad-2"),
    /**
     * The semicolon closes the constant list, which any member declarations in the enum body would
     * have to follow.
     */
    ADS_MIXED_AD_DURATION("3-ads-5s-mixed-ad-duration");
}

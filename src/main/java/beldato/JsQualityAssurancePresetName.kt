/*
 * Lists the fixed preset names a quality-assurance setup can select, each entry tied to one
 * lowercase hyphenated string. The string appears twice per entry: as the @SerialName that
 * kotlinx.serialization writes and reads, and as the value property for code that needs the string
 * without a serializer. By default, decoding a string that matches no entry fails rather than
 * falling back to some entry. Keeping both copies identical is the main rule when adding or
 * renaming an entry.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The descriptor name given here is what kotlinx.serialization reports for this enum, for example
 * in polymorphic contexts; it does not change how each entry is encoded.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsQualityAssurancePresetName")
enum class JsQualityAssurancePresetName(val value: String) {
    /**
     * Declaration order sets each entry's ordinal, but encoding uses the serial names, so
     * reordering entries leaves stored or transmitted data unaffected.
     */
    @SerialName("ad-free-session") 
    AdFreeSession("ad-free-session"),
    @SerialName("ad-load-request-failure") 
    AdLoadRequestFailure("ad-load-request-failure"),
    @SerialName("ad-manifest-request-failure") 
    AdManifestRequestFailure("ad-manifest-request-failure"),
    @SerialName("midroll-1-ad-20s") 
    Midroll1Ad20S("midroll-1-ad-20s"),
    @SerialName("midroll-1-ad-20s-with-cutin-ad") 
    Midroll1Ad20SWithCutinAd("midroll-1-ad-20s-with-cutin-ad"),
    @SerialName("midroll-1-ad-20s-with-cutin-ad-missing-image") 
    Midroll1Ad20SWithCutinAdMissingImage("midroll-1-ad-20s-with-cutin-ad-missing-image"),
    @SerialName("midroll-1-ad-30s") 
    Midroll1Ad30S("midroll-1-ad-30s"),
    @SerialName("midroll-1-ad-30s-broken-media-url") 
    Midroll1Ad30SBrokenMediaURL("midroll-1-ad-30s-broken-media-url"),
    @SerialName("midroll-1-ad-5s") 
    Midroll1Ad5S("midroll-1-ad-5s"),
    @SerialName("midroll-1-ad-5s-ad-pod-request-failure") 
    Midroll1Ad5SAdPodRequestFailure("midroll-1-ad-5s-ad-pod-request-failure"),
    @SerialName("midroll-1-ad-5s-cooldown-session") 
    Midroll1Ad5SCooldownSession("midroll-1-ad-5s-cooldown-session"),
    @SerialName("midroll-1-ad-5s-empty-vast") 
    Midroll1Ad5SEmptyVast("midroll-1-ad-5s-empty-vast"),
    @SerialName("midroll-1-ad-6s-with-cutin-ad") 
    Midroll1Ad6SWithCutinAd("midroll-1-ad-6s-with-cutin-ad"),
    @SerialName("midroll-1-ad-6s-with-cutin-ad-missing-image") 
    Midroll1Ad6SWithCutinAdMissingImage("midroll-1-ad-6s-with-cutin-ad-missing-image"),
    @SerialName("midroll-2-ads-15s") 
    Midroll2Ads15S("midroll-2-ads-15s"),
    @SerialName("midroll-2-ads-30s") 
    Midroll2Ads30S("midroll-2-ads-30s"),
    @SerialName("midroll-2-ads-5s") 
    Midroll2Ads5S("midroll-2-ads-5s"),
    @SerialName("midroll-2-ads-5s-missing-ad-1") 
    Midroll2Ads5SMissingAd1("midroll-2-ads-5s-missing-ad-1"),
    @SerialName("midroll-2-ads-5s-non-transcoded-ads") 
    Midroll2Ads5SNonTranscodedAds("midroll-2-ads-5s-non-transcoded-ads"),
    @SerialName("midroll-2-production-ads-20s") 
    Midroll2ProductionAds20S("midroll-2-production-ads-20s"),
    @SerialName("midroll-5s-empty-vast") 
    Midroll5SEmptyVast("midroll-5s-empty-vast"),
    @SerialName("preroll-1-ad") 
    Preroll1Ad("preroll-1-ad"),
    @SerialName("preroll-1-ad-broken-media-url") 
    Preroll1AdBrokenMediaURL("preroll-1-ad-broken-media-url"),
    @SerialName("preroll-1-ad-empty-vast") 
    Preroll1AdEmptyVast("preroll-1-ad-empty-vast"),
    @SerialName("preroll-1-ad-midroll-2-ads-30s") 
    Preroll1AdMidroll2Ads30S("preroll-1-ad-midroll-2-ads-30s"),
    @SerialName("preroll-1-ad-pod-request-failure") 
    Preroll1AdPodRequestFailure("preroll-1-ad-pod-request-failure"),
    @SerialName("preroll-1-ad-with-pause-ad") 
    Preroll1AdWithPauseAd("preroll-1-ad-with-pause-ad"),
    @SerialName("preroll-1-ad-with-pause-ad-missing-image") 
    Preroll1AdWithPauseAdMissingImage("preroll-1-ad-with-pause-ad-missing-image"),
    @SerialName("preroll-2-ads") 
    Preroll2Ads("preroll-2-ads"),
    @SerialName("preroll-2-ads-missing-ad-1") 
    Preroll2AdsMissingAd1("preroll-2-ads-missing-ad-1"),
    @SerialName("preroll-2-ads-non-transcoded-ads") 
    Preroll2AdsNonTranscodedAds("preroll-2-ads-non-transcoded-ads"),
    @SerialName("preroll-2-production-ads") 
    Preroll2ProductionAds("preroll-2-production-ads"),
    @SerialName("preroll-empty-vast") 
    PrerollEmptyVast("preroll-empty-vast"),
    /**
     * Kotlin identifiers cannot start with a digit, so presets whose names begin with a number get
     * a The prefix in code: 1-sponsored-1-ad-2-buffets-10s-missing-ad-1 becomes
     * The1Sponsored1Ad2Buffets10SMissingAd1 while its serial name keeps the leading digit.
     */
    @SerialName("1-sponsored-1-ad-2-buffets-10s-missing-ad-1") 
    The1Sponsored1Ad2Buffets10SMissingAd1("1-sponsored-1-ad-2-buffets-10s-missing-ad-1"),
    @SerialName("1-sponsored-1-ad-2-buffets-10s-missing-ad-2-ad-3") 
    The1Sponsored1Ad2Buffets10SMissingAd2Ad3("1-sponsored-1-ad-2-buffets-10s-missing-ad-2-ad-3"),
    @SerialName("2-ads-15s") 
    The2Ads15S("2-ads-15s"),
    @SerialName("2-ads-1-buffet-10s-missing-ad-1") 
    The2Ads1Buffet10SMissingAd1("2-ads-1-buffet-10s-missing-ad-1"),
    @SerialName("2-ads-1-buffet-10s-non-transcoded-ads") 
    The2Ads1Buffet10SNonTranscodedAds("2-ads-1-buffet-10s-non-transcoded-ads"),
    @SerialName("2-ads-1-postsplit-sponsor") 
    The2Ads1PostsplitSponsor("2-ads-1-postsplit-sponsor"),
    @SerialName("2-ads-5s-metadata") 
    The2Ads5SMetadata("2-ads-5s-metadata"),
    @SerialName("2-cutin-ad-5s-12s-midroll-20s") 
    The2CutinAd5S12SMidroll20S("2-cutin-ad-5s-12s-midroll-20s"),
    @SerialName("2-long-ads-60s") 
    The2LongAds60S("2-long-ads-60s"),
    @SerialName("2-production-ads-20s") 
    The2ProductionAds20S("2-production-ads-20s"),
    @SerialName("3-ads-300s-mixed-ad-duration") 
    The3Ads300SMixedAdDuration("3-ads-300s-mixed-ad-duration"),
    @SerialName("3-ads-5s-duplicated-ad-1") 
    The3Ads5SDuplicatedAd1("3-ads-5s-duplicated-ad-1"),
    @SerialName("3-ads-5s-missing-ad-2") 
    The3Ads5SMissingAd2("3-ads-5s-missing-ad-2"),
    /**
     * Renaming this or any serial name changes the encoded string, so data written with the old
     * name no longer decodes.
     */
    @SerialName("3-ads-5s-mixed-ad-duration") 
    The3Ads5SMixedAdDuration("3-ads-5s-mixed-ad-duration")
}

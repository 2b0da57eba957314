/*
 * Translates an ad test scenario into the preset name the JS layer uses, through one when
 * expression with a branch per scenario. The target enum is imported under a shorter alias, so
 * QualityAssurancePresetName below always means JsQualityAssurancePresetName. The mapper keeps no
 * state, so one instance can serve every call.
 */
package mapper

import ads4.AdTestScenario
import ads4.AdTestScenario.*
import beldato.JsQualityAssurancePresetName as QualityAssurancePresetName

class AdErrorMapper  {

    /**
     * Pure lookup with no fallback. Each of the 46 branches returns a different preset, so no two
     * scenarios share one.
     */
    fun mapAdError(input: AdTestScenario): QualityAssurancePresetName {
        // This is a when used as an expression with no else branch, so it compiles only while
        // every AdTestScenario constant has a branch. Adding a scenario therefore fails the build
        // until a preset is chosen here. Target names carry ad counts and durations that the
        // scenario names often omit; for example, ADS_15S maps to The2Ads15S. For that reason, the
        // pairing must be kept by hand rather than derived from names.
        return when (input) {
            SPONSORED_AD_BUFFETS_MISSING_AD_1 -> QualityAssurancePresetName.The1Sponsored1Ad2Buffets10SMissingAd1
            // Unlike the case above, this target preset names Ad3 as well as Ad2.
            SPONSORED_AD_BUFFETS_MISSING_AD_2 -> QualityAssurancePresetName.The1Sponsored1Ad2Buffets10SMissingAd2Ad3
            ADS_15S -> QualityAssurancePresetName.The2Ads15S
            ADS_BUFFET_MISSING_AD_1 -> QualityAssurancePresetName.The2Ads1Buffet10SMissingAd1
            ADS_BUFFET_NON_TRANSCODED -> QualityAssurancePresetName.The2Ads1Buffet10SNonTranscodedAds
            ADS_POST_SPLIT_SPONSOR -> QualityAssurancePresetName.The2Ads1PostsplitSponsor
            ADS_METADATA -> QualityAssurancePresetName.The2Ads5SMetadata
            PRODUCTION_ADS_20S -> QualityAssurancePresetName.The2ProductionAds20S
            LONG_ADS_60S -> QualityAssurancePresetName.The2LongAds60S
            ADS_300S_MIXED_AD_DURATION -> QualityAssurancePresetName.The3Ads300SMixedAdDuration
            ADS_DUPLICATED_AD_1 -> QualityAssurancePresetName.The3Ads5SDuplicatedAd1
            ADS_MISSING_AD_2 -> QualityAssurancePresetName.The3Ads5SMissingAd2
            ADS_MIXED_AD_DURATION -> QualityAssurancePresetName.The3Ads5SMixedAdDuration
            AD_FREE_SESSION -> QualityAssurancePresetName.AdFreeSession
            AD_LOAD_REQUEST_FAILURE -> QualityAssurancePresetName.AdLoadRequestFailure
            AD_MANIFEST_REQUEST_FAILURE -> QualityAssurancePresetName.AdManifestRequestFailure
            MID_ROLL_1_AD_20S -> QualityAssurancePresetName.Midroll1Ad20S
            MID_ROLL_1_AD_20S_WITH_CUTIN_AD -> QualityAssurancePresetName.Midroll1Ad20SWithCutinAd
            MID_ROLL_1_AD_20S_WITH_CUTIN_AD_MISSING_IMAGE -> QualityAssurancePresetName.Midroll1Ad20SWithCutinAdMissingImage
            MID_ROLL_AD_30S -> QualityAssurancePresetName.Midroll1Ad30S
            MID_ROLL_AD_BROKEN_URL -> QualityAssurancePresetName.Midroll1Ad30SBrokenMediaURL
            MID_ROLL_AD_5S -> QualityAssurancePresetName.Midroll1Ad5S
            MID_ROLL_AD_POD_REQUEST_FAILURE -> QualityAssurancePresetName.Midroll1Ad5SAdPodRequestFailure
            MID_ROLL_AD_COOLDOWN_SESSION -> QualityAssurancePresetName.Midroll1Ad5SCooldownSession
            MID_ROLL_AD_EMPTY_VAST -> QualityAssurancePresetName.Midroll1Ad5SEmptyVast
            MID_ROLL_1_AD_6S_WITH_CUTIN_AD -> QualityAssurancePresetName.Midroll1Ad6SWithCutinAd
            MID_ROLL_1_AD_6S_WITH_CUTIN_AD_MISSING_IMAGE -> QualityAssurancePresetName.Midroll1Ad6SWithCutinAdMissingImage
            MID_ROLL_2_ADS_15S -> QualityAssurancePresetName.Midroll2Ads15S
            MID_ROLL_2_ADS_30S -> QualityAssurancePresetName.Midroll2Ads30S
            MID_ROLL_2_ADS_5S -> QualityAssurancePresetName.Midroll2Ads5S
            MID_ROLL_2_ADS_MISSING_AD_1 -> QualityAssurancePresetName.Midroll2Ads5SMissingAd1
            MID_ROLL_2_ADS_NON_TRANSCODED -> QualityAssurancePresetName.Midroll2Ads5SNonTranscodedAds
            MID_ROLL_2_PRODUCTION_ADS -> QualityAssurancePresetName.Midroll2ProductionAds20S
            // Distinct from MID_ROLL_AD_EMPTY_VAST, which maps to the single-ad
            // Midroll1Ad5SEmptyVast preset.
            MID_ROLL_EMPTY_VAST -> QualityAssurancePresetName.Midroll5SEmptyVast
            PRE_ROLL_1_AD -> QualityAssurancePresetName.Preroll1Ad
            PRE_ROLL_BROKEN_MEDIA_URL -> QualityAssurancePresetName.Preroll1AdBrokenMediaURL
            // Distinct from PRE_ROLL_EMPTY_VAST_ONLY at the end of the list. This case maps to the
            // one-ad empty-VAST preset, while that one maps to PrerollEmptyVast.
            PRE_ROLL_EMPTY_VAST -> QualityAssurancePresetName.Preroll1AdEmptyVast
            // The scenario name gives no counts, but the target fixes one preroll ad plus two
            // 30-second midroll ads.
            PRE_ROLL_MID_ROLL_COMBO -> QualityAssurancePresetName.Preroll1AdMidroll2Ads30S
            PRE_ROLL_AD_POD_FAILURE -> QualityAssurancePresetName.Preroll1AdPodRequestFailure
            PRE_ROLL_WITH_PAUSE_AD -> QualityAssurancePresetName.Preroll1AdWithPauseAd
            PRE_ROLL_PAUSE_AD_MISSING_IMAGE -> QualityAssurancePresetName.Preroll1AdWithPauseAdMissingImage
            PRE_ROLL_2_ADS -> QualityAssurancePresetName.Preroll2Ads
            PRE_ROLL_2_ADS_MISSING_AD_1 -> QualityAssurancePresetName.Preroll2AdsMissingAd1
            PRE_ROLL_2_ADS_NON_TRANSCODED -> QualityAssurancePresetName.Preroll2AdsNonTranscodedAds
            PRE_ROLL_2_PRODUCTION_ADS -> QualityAssurancePresetName.Preroll2ProductionAds
            PRE_ROLL_EMPTY_VAST_ONLY -> QualityAssurancePresetName.PrerollEmptyVast
        }
    }
}

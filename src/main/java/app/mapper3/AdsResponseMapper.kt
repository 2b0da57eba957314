/*
 * Turns the JS ad metadata tree into the native AdMetadata model. mapAdsResponse is the only entry
 * point; it descends into the skip offset, the why-this-ad icon and each verification. Those
 * helpers go one level further, into the icon fallback image, executable and JavaScript resources,
 * tracking events and verification parameters. Optional JS parts stay null through ?.let instead
 * of being built empty, and the class keeps no state.
 */
package app.mapper3

import ads.jstonative.JsAdMetadataClass as JsAdMetadata
import ads.jstonative.JsAdMetadataSkipOffsetClass as JsAdMetadataSkipOffset
import ads.jstonative.JsFluffyExecutableResource
import ads.jstonative.JsFluffyIconClickFallbackImage
import ads.jstonative.JsFluffyJavascriptResource
import ads.jstonative.JsFluffyTrackingEvent
import ads.jstonative.JsFluffyVerificationParameters
import ads.jstonative.JsAdMetadataWhyThisAdIconClass as AdMetadataWhyThisAdIcon
import ads.jstonative.JsAdMetadataVerificationClass as Verification

import ads4.AccountSettingsState
import ads4.AdMetadata
import ads4.AdVerification2
import ads4.ExecutableResource
import ads4.IconClickFallbackImage
import ads4.JavascriptResource
import ads4.SkipOffset
import ads4.TrackingEvent2
import ads4.WhyThisAdIcon2

class AdsResponseMapper {
    private fun mapSkipOffset(input: JsAdMetadataSkipOffset): SkipOffset {
        return SkipOffset(input.percentage, input.seconds)
    }

    private fun mapTrackingEvent(input: JsFluffyTrackingEvent): TrackingEvent2 {
        return TrackingEvent2(input.event, input.value)
    }

    private fun mapWhyThisAdIcon(input: AdMetadataWhyThisAdIcon): WhyThisAdIcon2 {
        // Eight positional arguments that must line up with WhyThisAdIcon2's constructor order;
        // the fallback image is mapped only when the input has one, otherwise it stays null.
        return WhyThisAdIcon2(
            input.altText,
            input.clickThroughURL,
            input.height,
            input.iconClickFallbackImage?.let { mapIconClickFallbackImage(it) },
            input.sourceURL,
            input.width,
            input.xPosition,
            input.yPosition

        )
    }

    private fun mapExecutableResource(input: JsFluffyExecutableResource): ExecutableResource {
        return ExecutableResource(input.apiFramework, input.language, input.value)
    }

    private fun mapIconClickFallbackImage(input: JsFluffyIconClickFallbackImage): IconClickFallbackImage {
        return IconClickFallbackImage(input.altText, input.height, input.sourceURL, input.width)
    }

    private fun mapJavascriptResource(input: JsFluffyJavascriptResource): JavascriptResource {
        return JavascriptResource(input.apiFramework, input.browserOptional, input.value)
    }

    private fun mapVerificationParameters(input: JsFluffyVerificationParameters): AccountSettingsState {
        // Only the raw value is carried over, wrapped in an AccountSettingsState.
        return AccountSettingsState(input.value)
    }

    private fun mapAdDto(input: Verification): AdVerification2 {
        // A missing trackingEvents list stays null, while an empty list maps to an empty list, so
        // the two cases remain distinct downstream.
        return AdVerification2(
            input.vendor,
            input.executableResource?.let { mapExecutableResource(it) },
            input.javascriptResource?.let { mapJavascriptResource(it) },
            input.trackingEvents?.map { mapTrackingEvent(it) },
            input.verificationParameters?.let { mapVerificationParameters(it) }
        )
    }

    fun mapAdsResponse(input: JsAdMetadata): AdMetadata {
        // verifications is read without a null check, unlike the other nested parts; each entry
        // goes through mapAdDto and keeps its input order.
        return AdMetadata(
            input.adID,
            input.clickThroughURL,
            input.isSkippable,
            input.skipOffset?.let { mapSkipOffset(it) },
            input.whyThisAdIcon?.let { mapWhyThisAdIcon(it) },
            input.verifications.map { mapAdDto(it) }
        )
    }
}

/*
 * Converts the JavaScript-side ad load payloads into the native AdLoad model, and JS load-content
 * reasons into AdFailureReason. The five public payload methods each take a different input type
 * but copy the same six fields in the same order. Each of them sends the break type through
 * mapAdPosition. The class holds no state, so its methods can be called in any order.
 */
package app.mapper3

import ads.jstonative.JsAdQuartilePayloadAdLoad as AdQuartilePayload2
import ads.jstonative.JsAdBreakPayloadAdLoad
import ads.jstonative.JsAdPayloadAdLoad
import ads.jstonative.JsAdUnfilledPayloadAdLoad
import ads.jstonative.JsBreakType
import ads.jstonative.JsLoadAdSourcePayloadAdLoad
import ads.jstonative.JsLoadContentEventReason

import ads4.AdBreakPosition
import ads4.AdFailureReason
import ads4.AdLoad

class AdPodMapper {

    /**
     * Matches by wire value (the constant names differ, e.g. PrerollCooldown / PreRollCooldown). A
     * reason with no AdFailureReason of the same value becomes Unknown instead of throwing.
     */
    fun mapPlaybackEnum(input: JsLoadContentEventReason) = AdFailureReason.entries.firstOrNull { it.value == input.value }
        ?: AdFailureReason.Unknown


    /**
     * The when has no else branch, so a new JsBreakType constant stops this from compiling until
     * it is given a mapping; each break type maps one-to-one.
     */
    private fun mapAdPosition(input: JsBreakType) = when (input) {
        JsBreakType.Preroll -> AdBreakPosition.PreRoll
        JsBreakType.Midroll -> AdBreakPosition.MidRoll
        JsBreakType.Postroll -> AdBreakPosition.PostRoll
    }

    fun mapAdBreakPayload(input: JsAdBreakPayloadAdLoad): AdLoad {
        // AdLoad is built by position, so the order here must match its constructor: name,
        // position, cut-in offsets, desired count, desired duration, start offset. Swapping two
        // values of the same type would still compile.
        return AdLoad(
            input.adLoadName,
            mapAdPosition(input.breakType),
            input.cutInStartTimeOffsets,
            input.desiredAdCount,
            input.desiredBreakDuration,
            input.startTimeOffset
        )
    }

    /**
     * Same six-field copy as mapAdBreakPayload; if AdLoad's constructor changes, every payload
     * method needs the same edit.
     */
    fun mapAdPayload(input: JsAdPayloadAdLoad): AdLoad {
        return AdLoad(
            input.adLoadName,
            mapAdPosition(input.breakType),
            input.cutInStartTimeOffsets,
            input.desiredAdCount,
            input.desiredBreakDuration,
            input.startTimeOffset
        )
    }

    fun mapQuartilePayload(input: AdQuartilePayload2): AdLoad {
        return AdLoad(
            input.adLoadName,
            mapAdPosition(input.breakType),
            input.cutInStartTimeOffsets,
            input.desiredAdCount,
            input.desiredBreakDuration,
            input.startTimeOffset
        )
    }

    // Unfilled ad
    fun mapUnfilledPayload(input: JsAdUnfilledPayloadAdLoad): AdLoad {
        // An unfilled payload still carries the full break description, so the result has the same
        // shape as a filled one, and the AdLoad alone does not show that the slot went unfilled.
        return AdLoad(
            input.adLoadName,
            mapAdPosition(input.breakType),
            input.cutInStartTimeOffsets,
            input.desiredAdCount,
            input.desiredBreakDuration,
            input.startTimeOffset
        )
    }

    fun mapLoadAdSourcePayload(input: JsLoadAdSourcePayloadAdLoad): AdLoad {
        return AdLoad(
            input.adLoadName,
            mapAdPosition(input.breakType),
            input.cutInStartTimeOffsets,
            input.desiredAdCount,
            input.desiredBreakDuration,
            input.startTimeOffset
        )
    }
}

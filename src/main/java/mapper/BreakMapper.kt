/*
 * Turns ad test metadata into the JS-side quality assurance data, translating the break position
 * through the nested break type mapper and copying the other break fields across in constructor
 * order. The outer map yields data only for an enabled test that carries a break.
 */
package mapper

import ads4.AdBreakPosition
import ads4.AdTestMetadata
import beldato.JsAdLoadOverrideClass
import beldato.JsBreakType
import beldato.JsQualityAssuranceData as QualityAssuranceData

class BreakMapper(
    private val breakTypeMapper: BreakTypeMapper = BreakTypeMapper(),
) {
    class BreakTypeMapper {
        fun map(input: AdBreakPosition): JsBreakType {
            return when (input) {
                AdBreakPosition.MidRoll -> JsBreakType.Midroll
                AdBreakPosition.PostRoll -> JsBreakType.Postroll
                AdBreakPosition.PreRoll -> JsBreakType.Preroll
            }
        }
    }

    fun map(input: AdTestMetadata): QualityAssuranceData? {
        // Holding the break in a local value lets the null check below smart-cast it for the whole
        // branch.
        val adBreak = input.adBreak
        // Both conditions must hold: enabled true with a null break, or a break with enabled
        // false, each gives null.
        return if (input.enabled && adBreak != null) {
            QualityAssuranceData(
                JsAdLoadOverrideClass(
                    breakTypeMapper.map(adBreak.breakType),
                    adBreak.cutInStartTimeOffsets,
                    adBreak.desiredAdCount,
                    adBreak.desiredBreakDuration,
                    adBreak.startTimeOffset
                ),
                adBreak.adServerOverrideUrl,
                adBreak.creativeId,
                adBreak.overlayAdOverrideUrl,
                adBreak.showroom,
            )
        } else null
    }
}

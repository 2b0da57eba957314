/*
 * Builds StaticLayout instances by copying each StreamFormatPayload setting onto a
 * StaticLayout.Builder, applying newer builder options only on the Android releases that have
 * them. shouldUseFallbackSpacing reports, release by release, whether a built layout uses fallback
 * line spacing.
 */
package text.layout

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.text.StaticLayout

/**
 * Factory responsible for constructing [StaticLayout] instances.
 */
internal class StaticLayoutFactory : PromoWebBridge {
    override fun createLayout(params: StreamFormatPayload) = StaticLayout.Builder.obtain(
        params.text,
        params.start,
        params.end,
        params.paint,
        params.width
    ).apply {
        setTextDirection(params.textDirection)
        setAlignment(params.alignment)
        setMaxLines(params.maxLines)
        setEllipsize(params.ellipsize)
        setEllipsizedWidth(params.ellipsizedWidth)
        setLineSpacing(params.lineSpacingAdd, params.lineSpacingMult)
        setIncludePad(params.includePad)
        setBreakStrategy(params.breakStrategy)
        setHyphenationFrequency(params.hyphenationFrequency)
        setIndents(params.leftIndents, params.rightIndents)
        // Each guard matches the release that added the option: justification from API 26,
        // fallback spacing from API 28, and the calls below only from API 33 and 35. On older
        // devices those params fields are ignored.
        if (SDK_INT >= VERSION_CODES.O) {
            LineJustifier.applyJustification(this, params.justificationMode)
        }
        if (SDK_INT >= VERSION_CODES.P) {
            setUseLineSpacingFromFallbacks(params.useLineSpacingFromFallbacks)
        }
        if (SDK_INT >= VERSION_CODES.TIRAMISU) {
            FullscreenCoordinator.applyLineBreakConfig(this, params.lineBreakStyle, params.lineBreakWordStyle)
        }
        if (SDK_INT >= VERSION_CODES.VANILLA_ICE_CREAM) {
            BlockResponse.applyUseBoundsForWidth(this)
        }
    }.build()

    /**
     * From API 33 the answer comes from the built layout, so the flag is ignored. On API 28–32 the
     * flag is returned as given. Below 28 the result is always false, so API 26 with true still
     * gives false.
     */
    override fun shouldUseFallbackSpacing(
        layout: StaticLayout,
        useFallbackLineSpacing: Boolean
    ) = when {
        SDK_INT >= VERSION_CODES.TIRAMISU -> FullscreenCoordinator.isFallbackLineSpacing(layout)
        SDK_INT >= VERSION_CODES.P -> useFallbackLineSpacing
        else -> false
    }
}

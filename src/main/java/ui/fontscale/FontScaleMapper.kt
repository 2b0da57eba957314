package ui.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

/** Converts text sizes between sp and dp for one font scale. */
interface FontScaleMapper {
    fun spToDp(sp: Float): Float

    fun dpToSp(dp: Float): Float

    companion object {
        /**
         * The non-linear mapper of [fontScale] (as Compose's FontScaleConverterFactory gives it), or null
         * where the scale is converted linearly.
         */
        fun create(fontScale: Float): FontScaleMapper? =
            FontScaleConverterFactory.forScale(fontScale)?.let { converter ->
                object : FontScaleMapper {
                    override fun spToDp(sp: Float): Float = converter.convertSpToDp(sp)

                    override fun dpToSp(dp: Float): Float = converter.convertDpToSp(dp)
                }
            }
    }
}

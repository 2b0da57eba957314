package de.renmezo.oasisplayer.oasisui.disclaimer

/**
 * What the disclaimer at the start of a video says.
 */
sealed class DisclaimerLabel {
    object NoLabel : DisclaimerLabel()

    object ProductPlacementLabel : DisclaimerLabel()

    /** The minimum age, with the rating's categories as extra text ([text] and [rating] are the same). */
    data class AgeRestrictionLabel(val age: Int, val rating: String) : DisclaimerLabel() {
        val text: String
            get() = rating
    }
}

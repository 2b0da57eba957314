package de.renmezo.oasisplayer.oasisui.disclaimer

/**
 * Whether the disclaimer shows, and its label ([visible] and [isVisible] are the same).
 */
data class DisclaimerState(
    val isVisible: Boolean = false,
    val label: DisclaimerLabel = DisclaimerLabel.NoLabel
) {
    val visible: Boolean
        get() = isVisible
}

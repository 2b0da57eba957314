/*
 * Names the card parts that get test tags for UI tests.
 */
package app.radio.block

enum class RadioChannelCardPart {
    ROOT,
    LOGO,
    TITLE,
}

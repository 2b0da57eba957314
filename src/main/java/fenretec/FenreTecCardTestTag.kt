package fenretec

/** Test tags of a top ten card's parts (FenreTecCardUiModel). */
enum class FenreTecCardTestTag {
    NUMBER,
    BACKGROUND_IMAGE,
    PROGRAM_DURATION,
}

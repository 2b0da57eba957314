/*
 * Builds card models from PlayableCardInputData; StyledFactory first takes a style and returns a
 * factory bound to it.
 */
package asset

interface PlayableTeaserCardUiModelFactory {
    interface StyledFactory {
        fun createStyled(style: PlayableTeaserCardStyle): PlayableTeaserCardUiModelFactory
    }

    fun create(
        input: PlayableCardInputData,
        onClick: () -> Unit,
    ): PlayableTeaserCardUiModel
}

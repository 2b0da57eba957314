package app.editorial.solretra

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

/**
 * Reuses SolreTraCard so the placeholder has the real card's size. Matching container and
 * gradient colours make the overlay blend in, and clicks do nothing.
 */
@Composable
internal fun SolreTraPlaceholderCard(modifier: Modifier = Modifier) {
    SolreTraCard(
        modifier = modifier,
        imageContent = SolreTraPlaceholderComposables.dividerLambda,
        titleContent = SolreTraPlaceholderComposables.halfBarLambda,
        descriptionContent = SolreTraPlaceholderComposables.cardLinesLambda,
        actionContent = SolreTraPlaceholderComposables.buttonLambda,
        containerColor = ColorPalette.placeholderColor,
        gradientColor = ColorPalette.placeholderColor,
        onActionClick = { },
    )
}

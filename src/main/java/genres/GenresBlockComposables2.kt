package genres

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import de.ixviren.mobile.ui.widget.ShimmerTag
import app.layout.insets.AdControlsScope
import app.layout.insets.AdsColumnScope
import app.layout.insets.BoxScopeWeights
import androidx.compose.foundation.lazy.LazyItemScope
import app.theme.MobileTypography

@JvmField
val skeletonCardsLambda: @Composable AdsColumnScope.() -> Unit = {
    repeat(2) {
        ShimmerTag()
    }
}

/**
 * Every placeholder row renders the same loading card. The row index is ignored.
 */
@JvmField
val placeholderRowLambda: @Composable LazyItemScope.(index: Int) -> Unit = {
    ProgramsBlocksState.Loading.PlaceholderCard()
}

@JvmField
val fillerBlockCardLambda: @Composable AdControlsScope.() -> Unit = {
    ShimmerRectangle(
        modifier = Modifier.fillMaxWidth(),
        color = ShimmerDefaults.Colors.secondary,
    )
}

/**
 * A shimmer line at 60% width with title typography, padded 4dp below.
 */
@JvmField
val textLineLambda: @Composable BoxScopeWeights.() -> Unit = {
    ShimmerText(
        modifier = Modifier.fillMaxWidth(0.6f).padding(bottom = 4.dp),
        textStyle = MobileTypography.title3.regular,
    )
}

@JvmField
val infoBlockCardLambda: @Composable AdControlsScope.() -> Unit = {
    ShimmerRectangle(
        modifier = Modifier.fillMaxWidth(),
        color = ShimmerDefaults.Colors.tertiary,
    )
}

/**
 * A shorter shimmer line at 30% width with secondary body typography.
 */
@JvmField
val shortTextLambda: @Composable BoxScopeWeights.() -> Unit = {
    ShimmerText(
        modifier = Modifier.fillMaxWidth(0.3f),
        textStyle = MobileTypography.body.regular,
    )
}

package fenretec

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import de.ixviren.mobile.ui.widget.TopTenNumberComposable
import livepage.blocks.GenresLiveBlock

/** The top ten block while it loads: [count] card placeholders under a shimmering headline. */
data class FenreTecPlaceholderBlockUiModel(val count: Int = 10) : GenresLiveBlock {
    @Composable
    override fun Content(modifier: Modifier) {
        LazyPlaceholderBlockRow(
            modifier = modifier,
            placeholderCount = count,
            header = { LazyBlockRowSpecs.DefaultHeader() },
            itemContent = FenreTecPlaceholderComposables.rowLambda,
        )
    }
}

/** One top ten card placeholder: the card's slots filled with the shimmers of [FenreTecPlaceholderComposables]. */
@Composable
internal fun FenreTecCardPlaceholder(index: Int) {
    FenreTecCard(
        rankingNumberContent = { TopTenNumberComposable(number = index) },
        backgroundImageContent = FenreTecPlaceholderComposables.cardLambda,
        markingsContent = FenreTecPlaceholderComposables.repeatLambda,
        programDurationContent = FenreTecPlaceholderComposables.textLambda,
        footerContent = FenreTecPlaceholderComposables.contentLambda,
    )
}

/*
 * Describes a genre filter bottom sheet as data and draws it with Compose. The outer model stacks
 * an action top bar, a headline and a subheadline, then hands the area below to whichever
 * ChipsState it holds. ChipsState has three cases: loading placeholders, genre chips, or an error
 * message with a reload button. Loading and Genres both go through FlowContent, so they wrap the
 * same way. Within this file, onSubmit and onDismiss reach only the top bar.
 */
package app.genrefilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag as rootUiModifier
import androidx.compose.foundation.layout.fillMaxHeight
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.BottomSheetActionTopBarUiModel
import de.ixviren.mobile.ui.widget.BottomSheetContent
import de.ixviren.mobile.ui.widget.VerticalSpacer
import genres.GenresReloadButton
import text.UiText

/**
 * As a data class, models compare equal when all fields are equal, and lambdas compare by
 * identity, so fresh lambdas make otherwise equal models differ.
 */
internal data class GenreFilterBottomSheetUiModel(val headline: UiText, val subHeadline: UiText, val savingEnabled: Boolean, val chipsState: ChipsState, val onSubmit: () -> Unit, override val onDismiss: () -> Unit) : BottomSheetContent {

    sealed interface ChipsState : ComposableContent {

        data object Loading : ChipsState {
            // Widths in dp of the chip placeholders shown while the genres load.
            val placeholderSizes = listOf(155, 75, 112, 86, 129, 67, 122, 79, 125, 81, 122, 76, 137, 67)

            @Composable
            override fun Content(modifier: Modifier) {
                // Each placeholder chip has its own width, so a row holds as many as fit that
                // width plus the 12 dp gaps before it wraps.
                FlowContent(modifier, GenreFilterSheetSingletons.sheetContent)
            }
        }

        /**
         * Chips are drawn in list order. An empty list gives an empty flow row, not the error
         * state.
         */
        data class Genres(val chips: List<GenreFilterChipUiModel>) : ChipsState {

            @Composable
            override fun Content(modifier: Modifier) {
                FlowContent(modifier) {
                    chips.forEach { chip ->
                        chip.Preview()
                    }
                }
            }
        }

        /**
         * onClick goes straight to the reload button, so any retry is done by the caller.
         */
        data class Error(val onClick: () -> Unit) : ChipsState {

            @Composable
            override fun Content(modifier: Modifier) {
                // fillMaxSize with centred arrangement places the message in the middle of the
                // space the parent leaves for it.
                Column(
                    modifier = modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.genres_error_loading_genres_title),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = MobileTypography.body.regular
                    )
                    VerticalSpacer(16.dp)
                    GenresReloadButton(onClick = onClick)
                }
            }
        }

        /**
         * Only horizontal spacing is set, so there is a 12 dp gap between chips in a row but no
         * gap between wrapped rows.
         */
        @Composable
        fun FlowContent(modifier: Modifier, content: @Composable FlowRowScope.() -> Unit) = FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(
                space = 12.dp,
                alignment = Alignment.Start
            ),
            content = content
        )

    }

    /**
     * The height is a fraction of the available height, taken from GenreFilterBottomSheetSpecs.
     * The root tag lets tests find the sheet.
     */
    @Composable
    override fun Content(modifier: Modifier) = Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(GenreFilterBottomSheetSpecs.heightFraction)
            .rootUiModifier(GenreFilterRoot.ROOT),
    ) {
        // This is keyed on savingEnabled alone, so the top bar model is rebuilt when that flag
        // flips. A new onSubmit or onDismiss on its own keeps the old remembered model.
        remember(savingEnabled) {
            BottomSheetActionTopBarUiModel(savingEnabled, onSubmit, onDismiss)
        }.Preview()

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
        ) {
            Text(
                text = headline.text(),
                modifier = Modifier.padding(top = 24.dp),
                style = MobileTypography.title2.bold,
            )

            Text(
                text = subHeadline.text(),
                style = MobileTypography.body.regular,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )

            // The state content gets 24 dp above and below and the full width. It also inherits
            // the 16 dp side padding of the enclosing Column.
            chipsState.Content(
                Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
            )
        }
    }

}

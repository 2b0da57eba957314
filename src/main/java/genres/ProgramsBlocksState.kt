/*
 * Models the programs section of a genres screen as a closed set of UI states, each of which draws
 * itself through Content. Programs shows two titled horizontal rows of teasers followed by an info
 * section. Loading shows two placeholder rows, and Empty shows only the info section. Error shows
 * a centred message with a reload button wired to the supplied callback. The caller's modifier
 * always goes on each state's outer Column.
 */
package genres

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag as rootTypeModifier
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import de.ixviren.mobile.ui.widget.VerticalSpacer
import text.UiText
import app.theme.MobileTypography

sealed interface ProgramsBlocksState : ComposableContent {

    data class Programs(
        val currentProgramsBlockTitle: UiText,
        val currentPrograms: List<GenresInfoTeaser>,
        val upcomingProgramsBlockTitle: UiText,
        val upcomingPrograms: List<GenresInfoTeaser>,
        val info: GenresInfoSectionUiModel,
    ) : ProgramsBlocksState {

        @Composable
        override fun Content(modifier: Modifier) {
            Column(modifier = modifier) {
                // Current programs are always drawn above upcoming ones, and either row may be
                // missing on its own.
                ProgramsBlock(currentProgramsBlockTitle, currentPrograms)
                ProgramsBlock(upcomingProgramsBlockTitle, upcomingPrograms)
                info.Preview()
            }
        }

        @Composable
        private fun ProgramsBlock(title: UiText, programs: List<GenresInfoTeaser>) {
            // Returning before LazyBlockRow drops the header too, so an empty list leaves no
            // orphaned title.
            if (programs.isEmpty()) return
            LazyBlockRow(
                listTag = DiscoveryBlock.PROGRAMS_BLOCK,
                headerContent = {
                    Text(
                        text = title.text(),
                        style = MobileTypography.body.regular,
                    )
                },
            ) {
                // No key is passed, so items are tracked by position and each teaser draws itself
                // via Preview.
                items(programs) { it.Preview() }
            }
        }
    }

    data object Loading : ProgramsBlocksState {

        @Composable
        override fun Content(modifier: Modifier) {
            Column(modifier = modifier) {
                // Exactly two placeholder rows stand in for the two rows Programs can show.
                repeat(2) {
                    LazyPlaceholderBlockRow(
                        modifier = Modifier.rootTypeModifier(RootType2.PLACEHOLDER_ROOT),
                        itemContent = placeholderRowLambda,
                    )
                }
            }
        }

        /**
         * Builds a GenresBlockCard whose every slot is a placeholder lambda instead of real data.
         */
        @Composable
        fun PlaceholderCard() {
            GenresBlockCard(
                subtitle = shortTextLambda,
                title = textLineLambda,
                tags = skeletonCardsLambda,
                logoBackground = fillerBlockCardLambda,
                background = infoBlockCardLambda,
            )
        }
    }

    /**
     * Shows only the info section, with no program rows or headers.
     */
    data class Empty(
        val info: GenresInfoSectionUiModel,
    ) : ProgramsBlocksState {
        @Composable
        override fun Content(modifier: Modifier) {
            Column(modifier = modifier) {
                info.Preview()
            }
        }
    }

    /**
     * The callback is private, so it can only be reached through the reload button below.
     */
    data class Error(
        private val onClick: () -> Unit,
    ) : ProgramsBlocksState {
        @Composable
        override fun Content(modifier: Modifier) {
            // The caller's modifier comes first, so the full width, 24dp padding and error tag are
            // added after whatever the caller set.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .rootTypeModifier(RootType2.ERROR_ROOT),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.genres_error_loading_programs_title),
                    style = MobileTypography.body.regular,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                )
                // Puts a fixed 16dp gap between the message and the reload button.
                VerticalSpacer(16.dp)
                GenresReloadButton(onClick = onClick)
            }
        }
    }
}

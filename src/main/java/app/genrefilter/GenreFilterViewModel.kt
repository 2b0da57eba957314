/*
 * Runs a genre filter bottom sheet by turning navigation actions into sheet states and pushing
 * each state, analytics event and login request through braroRa. A filter click loads genres
 * asynchronously and builds chips preselected from the stored filter. Chip clicks toggle selection
 * under a cap of five and enable saving when the selection differs from the stored one. Submit
 * saves the changes and reports them. Submit and dismiss both clear the sheet.
 */
package app.genrefilter

import app.action.BraroRa
import app.analytics.events.UnifiedGenreEvent as GenreEvent
import app.catalog2.Genre
import app.genrefilter.GenreFilterChipUiModel.ChipState
import app.page.NavigationAction
import app.session2.UserManager
import de.ixviren.mobile.live.discovery.R
import genres.Dismiss
import genres.GenreChipClicked
import genres.GenresEvent
import genres.GenresFilterStorage
import genres.RetryClicked
import genres.SubmitClicked
import text.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livepage.blocks.ChannelTeaserAction
import livepage.blocks.UpdateBottomSheet
import usecases.GetGenresUseCase

class GenreFilterViewModel(
    private val braroRa: BraroRa<NavigationAction>,
    private val viewModelScope: CoroutineScope,
    private val getGenresUseCase: GetGenresUseCase,
    private val genresFilterStorage: GenresFilterStorage,
    private val userSessionManager: UserManager,
) {

    /**
     * Current sheet model, or null when no sheet is open; a filter click starts a new load only
     * while it is null.
     */
    private var filterState: GenreFilterBottomSheetUiModel? = null
    private var allGenres: List<Genre>? = null
    private val selectedGenres = SelectedGenres()

    private inner class SelectedGenres {

        // Baseline selection read from storage, kept to ids present in the loaded genres, and
        // compared with the chips to decide saving and analytics.
        var selectedGenreIds: Set<String> = emptySet()
            private set
        val itemSelectedIds: Set<String>
            get() = genres
                ?.mapNotNull { if (it.isSelected) it.id else null }
                ?.toSet() ?: emptySet()

        // Clears all data for the current sheet and publishes null, so the next filter click
        // reloads from scratch.
        fun reset() {
            selectedGenreIds = emptySet()
            allGenres = null
            publishState(null)
        }

        fun updateGenres(allGenres: List<Genre>) {
            this@GenreFilterViewModel.allGenres = allGenres
            val allGenreIds = allGenres.map { it.id }
            // Stored genres whose ids are missing from the freshly loaded list are dropped; for
            // example, stored {a, x} with loaded [a, b] gives {a}.
            selectedGenreIds = genresFilterStorage.state.value
                .mapNotNull { if (allGenreIds.contains(it.id)) it.id else null }
                .toSet()

            val chips = allGenres.map { genre ->
                val isSelected = selectedGenreIds.contains(genre.id)
                val chipState = if (isSelected) {
                    ChipState.SELECTED
                } else {
                    // When exactly five stored genres are selected, every other chip starts
                    // disabled.
                    if (selectedGenreIds.size == MAX_SELECTED_ITEM_SIZE) {
                        ChipState.DISABLED
                    } else {
                        ChipState.UNSELECTED
                    }
                }
                GenreFilterChipUiModel(
                    id = genre.id,
                    text = genre.name,
                    state = chipState,
                    onClick = { braroRa.push(GenreChipClicked(genre.id)) },
                )
            }
            val chipState = GenreFilterBottomSheetUiModel.ChipsState.Genres(chips = chips)
            // If the sheet was reset while loading, filterState is null and the copy stays null,
            // so the loaded chips are not shown.
            publishState(filterState?.copy(chipsState = chipState))
        }
    }

    /**
     * Chips exist only in the Genres state, so this is null during Loading or Error.
     */
    private val genres: List<GenreFilterChipUiModel>? get() =
        (filterState?.chipsState as? GenreFilterBottomSheetUiModel.ChipsState.Genres)?.chips

    private fun buildInitialState(): GenreFilterBottomSheetUiModel {
        return GenreFilterBottomSheetUiModel(
            headline = UiText.fromResource(R.string.genre_filter_bottom_sheet_headline),
            subHeadline = UiText.fromResource(R.string.genre_filter_bottom_sheet_sub_headline),
            savingEnabled = false,
            chipsState = GenreFilterBottomSheetUiModel.ChipsState.Loading,
            onSubmit = { braroRa.push(SubmitClicked) },
            onDismiss = { braroRa.push(Dismiss) },
        )
    }

    private fun loadGenres() {
        val initialState = buildInitialState()
        publishState(initialState)

        // Runs the use case in the given scope, and success or failure is read from the returned
        // Result.
        viewModelScope.launch {
            val genresResult = getGenresUseCase()
            if (genresResult.isSuccess) {
                selectedGenres.updateGenres(genresResult.getOrThrow())
            }
            genresResult.exceptionOrNull()?.let {
                val chipState = GenreFilterBottomSheetUiModel.ChipsState.Error(
                    onClick = { braroRa.push(RetryClicked) },
                )
                // The same null rule as in updateGenres applies here: a reset during loading keeps
                // the sheet closed.
                publishState(filterState?.copy(chipsState = chipState))
            }
        }
    }

    private fun toggleGenre(id: String) {
        val currentChips = genres ?: return
        val selectedItems = selectedGenres.itemSelectedIds

        val clickedItem = currentChips.find { it.id == id }
        val clickedItemIsSelected = clickedItem?.isSelected == true

        // Selecting the last allowed genre disables the remaining unselected chips
        val activateDisabledItems =
            !clickedItemIsSelected && selectedItems.size == MAX_SELECTED_ITEM_SIZE - 1
        // Unselecting a chip while at the cap re-enables the disabled chips; for example, with
        // five selected and one cleared, the rest go back to UNSELECTED.
        val deactivateDisabledItem =
            clickedItemIsSelected && selectedItems.size == MAX_SELECTED_ITEM_SIZE

        val updatedChips = currentChips.map { chip ->
            val isClickedItem = id == chip.id
            val isChecked = chip.isSelected

            val state = when {
                isClickedItem -> {
                    if (isChecked) {
                        ChipState.UNSELECTED
                    } else {
                        ChipState.SELECTED
                    }
                }

                // Example: with four selected, clicking an unselected chip makes five, so every
                // other unchecked chip becomes DISABLED.
                !isClickedItem && !isChecked && activateDisabledItems -> {
                    ChipState.DISABLED
                }

                !isClickedItem && deactivateDisabledItem && chip.state == ChipState.DISABLED -> {
                    ChipState.UNSELECTED
                }

                else -> {
                    chip.state
                }
            }
            chip.copy(state = state)
        }
        val newSelectedGenres =
            updatedChips.mapNotNull { if (it.isSelected) it.id else null }.toSet()
        // Saving is enabled only while the chip selection differs from the stored baseline, so
        // toggling the same chip twice turns saving off again.
        val savingEnabled = newSelectedGenres != selectedGenres.selectedGenreIds

        publishState(
            filterState?.copy(
                savingEnabled = savingEnabled,
                chipsState = GenreFilterBottomSheetUiModel.ChipsState.Genres(updatedChips),
            ),
        )
    }

    private fun applySelection() {
        val currently = selectedGenres.itemSelectedIds
        // When nothing changed, nothing is saved or reported and the sheet is only cleared.
        if (selectedGenres.selectedGenreIds == currently) {
            selectedGenres.reset()
            return
        }

        val previously = selectedGenres.selectedGenreIds
        // The new selection follows the order of allGenres, not the order of the clicks.
        val newSelection =
            allGenres?.filter { filter -> currently.any { it == filter.id } } ?: emptyList()
        genresFilterStorage.save(newSelection)

        // Reports each genre added by this submit; for example, previously {a, b} and now {b, c}
        // reports c as set and then a as unset.
        newSelection.filter { newItem ->
            previously.all { oldId -> oldId != newItem.id }
        }.forEach { item ->
            notifyBookmark(item.name, state = true)
        }

        previously.filter { pre -> currently.all { it != pre } }
            .mapNotNull {
                // Ids no longer found in allGenres are skipped, so no event is sent for them.
                allGenres?.find { filter -> filter.id == it }
            }
            .forEach { item ->
                notifyBookmark(item.name, state = false)
            }

        // The reset comes after the events because it clears allGenres, which the lookups above
        // need.
        selectedGenres.reset()
    }

    /**
     * Every change to filterState goes through here, and each one is also pushed as
     * UpdateBottomSheet so the UI follows it.
     */
    private fun publishState(value: GenreFilterBottomSheetUiModel?) {
        filterState = value
        braroRa.push(UpdateBottomSheet(filterState))
    }

    private fun notifyBookmark(label: String, state: Boolean) {
        val bookmarkState = if (state) {
            "Bookmark Set"
        } else {
            "Bookmark Unset"
        }
        // Sends an analytics event with the genre name and whether it was set or unset.
        braroRa.push(ChannelTeaserAction(GenreEvent(bookmarkState, label)))
    }

    fun handleAction(action: NavigationAction) {
        when (action) {
            is GenresEvent.GenresInfoTeaserClicked, GenresEvent.FilterButtonClicked -> {
                // A click is ignored while a sheet is already open or loading.
                if (filterState == null) {
                    if (userSessionManager.isInitialized()) {
                        loadGenres()
                    } else {
                        // Without an initialized session, a login is requested instead of loading.
                        braroRa.push(livepage.grid.ChannelGridAction.LoginRequested)
                    }
                }
            }
            RetryClicked -> {
                loadGenres()
            }
            Dismiss -> {
                selectedGenres.reset()
            }
            SubmitClicked -> {
                applySelection()
            }
            is GenreChipClicked -> {
                toggleGenre(action.id)
            }
        }
    }

    private companion object {
        /**
         * Upper bound on selected genres, enforced by disabling the remaining chips.
         */
        const val MAX_SELECTED_ITEM_SIZE = 5
    }
}

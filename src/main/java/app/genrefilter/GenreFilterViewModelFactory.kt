/*
 * Builds a GenreFilterViewModel from the caller's action channel and coroutine scope.
 */
package app.genrefilter

import app.action.BraroRa
import app.page.NavigationAction
import kotlinx.coroutines.CoroutineScope

interface GenreFilterViewModelFactory {
    fun create(
        braroRa: BraroRa<NavigationAction>,
        viewModelScope: CoroutineScope,
    ): GenreFilterViewModel
}

package page

import androidx.lifecycle.ViewModel
import app.page.PagingControllerBase

/** Makes the block loader of a page for the screen's view model [viewModel] (one per view model). */
interface PagingControllerFactory<T> {
    fun create(viewModel: ViewModel): PagingControllerBase<T>
}

package block.impression

import app.page.PagingControllerBase
import editorial.EditorialConfig
import editorial.block.EditorialBlockUi

/**
 * Creates the block loader of an editorial page for its [BlockPageViewModel] ([key]).
 */
interface BlockLoaderFactory {
    fun create4(key: Any, config: EditorialConfig): PagingControllerBase<EditorialBlockUi>
}

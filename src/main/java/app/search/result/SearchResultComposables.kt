/*
 * Stores the empty-result and loading row lambdas as single object-held values, so each
 * recomposition passes the same instances to the list.
 */
package app.search.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.search.cards.searchCardPlaceHolder

object SearchResultComposables {
    val emptyResultItemLambda: @Composable LazyItemScope.() -> Unit = {
        EmptySearchResultWidget(modifier = Modifier.fillMaxWidth(), showRecommendations = false)
    }
    /**
     * The Int is the placeholder index and is ignored.
     */
    val loadingItemLambda: @Composable LazyItemScope.(Int) -> Unit = {
        searchCardPlaceHolder()
    }
}

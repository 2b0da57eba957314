package app.di2

import android.content.Context
import app.bookmarks.BookmarkRepository
import app.bookmarks.model.BookmarkStateStore
import app.bookmarks3.BookmarkRepositoryImpl
import app.bookmarks3.BookmarkService
import app.bookmarks3.BookmarkStoreImpl
import app.session2.UserManager
import kotlinx.coroutines.CoroutineScope
import network.apollo.ApolloExecutor
import servicelocator.ServiceLocator

/**
 * The user's bookmarks: one [BookmarkRepository] of bookmarked covers (the bookmark and highlight
 * lanes, the bookmark grid, the detail pages) over one [BookmarkStateStore], which saves each toggle
 * through the [BookmarkService]'s mutations and keeps a toggle pending while the user is not signed in.
 */
internal fun ServiceLocator.registerBookmarkServices(appContext: Context) {
    registerLazyFactory(BookmarkService::class.java) { locator -> BookmarkService(locator[ApolloExecutor::class.java]) }
    registerLazyFactory(BookmarkStateStore::class.java) { locator ->
        BookmarkStoreImpl(locator[BookmarkService::class.java], locator[UserManager::class.java], locator[CoroutineScope::class.java])
    }
    registerLazyFactory(BookmarkRepository::class.java) { locator ->
        BookmarkRepositoryImpl(locator[BookmarkStateStore::class.java], locator[CoroutineScope::class.java])
    }
}

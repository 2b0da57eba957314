/*
 * Sends the GraphQL mutations that set or remove a bookmark for one asset id through the shared
 * ApolloExecutor, and returns a Result2<Unit> for each. Both methods build the mutation, apply the
 * default config and the mutation name, then check the response field.
 */
package app.bookmarks3

import app.bookmark.RemoveBookmarkMutation
import app.bookmark.SetBookmarkMutation
import network.apollo.ApolloExecutor
import network.apollo.withDefaultConfig
import network.apollo.withGraphQlMutation
import result.Result2

class BookmarkService(private val client: ApolloExecutor) {
    suspend fun setBookmark(assetId: String): Result2<Unit> {
        // If the response's setBookmark field is null, checkNotNull throws IllegalStateException
        // with this message inside the transform handed to execute.
        return client.execute(
            call = {
                it.x(SetBookmarkMutation(assetId))
                    .withDefaultConfig()
                    .withGraphQlMutation("SetBookmark")
                    .f(false)
            },
            transform = { checkNotNull(it.setBookmark) { "Failed to set bookmark" } },
        )
    }

    suspend fun removeBookmark(assetId: String): Result2<Unit> {
        return client.execute(
            call = {
                it.x(RemoveBookmarkMutation(assetId))
                    .withDefaultConfig()
                    .withGraphQlMutation("RemoveBookmark")
                    .f(false)
            },
            transform = { checkNotNull(it.removeBookmarkItem) { "Failed to remove bookmark" } },
        )
    }
}

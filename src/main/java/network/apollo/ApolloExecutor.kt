/*
 * Runs an Apollo call and maps its data with a transform whose receiver offers requireNonEmpty,
 * which throws EmptyContentException for null or empty collections.
 */
package network.apollo

import apollo.ApiResult
import apollo.ApolloClient
import apollo.api.Operation
import data.network.EmptyContentException
import result.Result2

interface ApolloExecutor {
    suspend fun <D : Operation.Data, T> execute(
        call: (ApolloClient) -> ApiResult<D>,
        transform: CollectionTransform<D, T>.(D) -> T,
    ): Result2<out T>

    interface CollectionTransform<D, R> : (D) -> R {
        fun <T, C : Collection<T>?> C.requireNonEmpty(): C {
            if (isNullOrEmpty()) throw EmptyContentException()
            return this
        }
    }
}

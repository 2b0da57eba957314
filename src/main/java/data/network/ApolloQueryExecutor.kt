/*
 * Runs a caller-supplied Apollo call on the IO dispatcher and turns its outcome into a Result2.
 * Present data goes through the caller's transform, missing data becomes a response error or a
 * no-data error, and thrown exceptions are mapped by NetworkingErrorMapper. The transform receives
 * an adapter wrapping itself as its first argument, so it can apply the same mapping to nested
 * data. Cancellation of the running coroutine propagates instead of becoming a failure result.
 */
package data.network

import apollo.api.Operation
import apollo.client.ApiResult
import apollo.client.ApolloClient
import de.ixviren.foundation.result.JoynError
import result.Result2
import de.ixviren.networking.joynerror.NetworkingJoynError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import network.apollo.ApolloExecutor

/**
 * Apollo implementation of [ApolloExecutor].
 *
 * Executes GraphQL operations on the IO dispatcher and returns a [Result2].
 */
internal class ApolloQueryExecutor(
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClient,
    private val errorMapper: NetworkingErrorMapper,
)
: ApolloExecutor
{
    // Binds the two-argument transform to itself, so each invoke passes this adapter back in as
    // the CollectionTransform argument.
    private class TransformAdapter<D, R>(
        private val transform: (ApolloExecutor.CollectionTransform<D, R>, D) -> R
    )
    : ApolloExecutor.CollectionTransform<D, R>
    {
        override fun invoke(data: D) = transform(this@TransformAdapter, data)
    }

    override suspend fun <D : Operation.Data, T> execute(
        call: (ApolloClient) -> ApiResult<D>,
        transform: (ApolloExecutor.CollectionTransform<D, T>, D) -> T,
    ) = withContext(ioDispatcher)
    {
        return@withContext try
        {
            val response = call(apolloClient).await()

            val data = response.data
            // With no data, GraphQL errors take precedence over a transport exception. The
            // exception is rethrown into the outer catch to be mapped there, and NoData is
            // reported only when neither is present.
            if (data == null)
            {
                val operationName = response.operation.name()
                val cause = response.exception
                val errors = response.errors

                // Null extension values are dropped before the cast, so every metadata map holds
                // only non-null values.
                val error =
                    if (!errors.isNullOrEmpty()) NetworkingJoynError.ResponseError(
                        metadata = errors.map { apolloError ->
                            NetworkingJoynError.ResponseError.Metadata(
                                message = apolloError.message,
                                extensions = (apolloError.extensions ?: emptyMap()).filterValues { it != null } as Map<String, Any>
                            )
                        },
                        cause = Throwable("Operation $operationName returned no data and has errors")
                    )
                    else if (cause != null) throw cause
                    else NetworkingJoynError.NoData(Throwable("Operation $operationName returned no data"))

                return@withContext Result2.failure(error)
            }

            // Exceptions from the transform become failures here and never reach the outer catch:
            // EmptyContentException maps to EmptyContent, and anything else maps to MappingError.
            TransformAdapter(transform)
                .runCatching { invoke(data) }
                .fold(
                    onSuccess = { Result2.success(it) },
                    onFailure =
                        {
                            when (it)
                            {
                                is EmptyContentException -> Result2.failure(JoynError.EmptyContent(it))
                                else                     -> Result2.failure(JoynError.MappingError(it))
                            }
                        }
                )
        }
        catch(t: Throwable)
        {
            // ensureActive throws if this coroutine was cancelled, so cancellation propagates. A
            // CancellationException raised while the coroutine is still active falls through and
            // is mapped like any other error.
            if (t is CancellationException)
                ensureActive()

            Result2.failure(errorMapper.toJoynError(t))
        }
    }
}

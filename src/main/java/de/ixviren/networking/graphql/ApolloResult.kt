package de.ixviren.networking.graphql

import client.GraphQlCall

import api.GraphQlResponse

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

/**
 * Executes this operation and applies [mapper], catching any exceptions.
 */
public suspend inline fun <D, T> GraphQlCall<D>.executeCatching(
    mapper: (GraphQlResponse<D>) -> T,
): Result<T> = try {
    Result.success(mapper(execute()))
} catch (error: Throwable) {
    if (error is CancellationException) {
        // Rethrows if this coroutine was cancelled, so cancellation still propagates; a
        // CancellationException while still active becomes a failure.
        coroutineContext.ensureActive()
    }
    Result.failure(error)
}

/**
 * Executes this operation and ignores response data, catching any exceptions.
 */
public suspend inline fun <D> GraphQlCall<D>.executeCatching(): Result<Unit> = try {
    execute()
    Result.success(Unit)
} catch (error: Throwable) {
    if (error is CancellationException) {
        // Same cancellation rule as above.
        coroutineContext.ensureActive()
    }
    Result.failure(error)
}

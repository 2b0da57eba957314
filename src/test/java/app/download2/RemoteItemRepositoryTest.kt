/*
 * Tests RemoteItemRepository.checkLanletra with a fake executor that never touches the network.
 * The fake feeds a fixed LanletraStatusQuery.Data straight into the repository's own transform.
 * The tests check that null entries in the returned list are dropped, that the others become
 * LanletraStatus values in order, and that a null list gives an empty result.
 */
package app.download2

import apollo.ApiResult
import apollo.ApolloClient
import apollo.api.Operation
import app.download.LanletraStatus
import kotlinx.coroutines.runBlocking
import lanletra.LanletraStatusQuery
import network.apollo.ApolloExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import result.Result2

class RemoteItemRepositoryTest {

    /** Answers every request with the given data, run through the caller's transform. */
    private class FixedDataExecutor(private val data: Operation.Data) : ApolloExecutor {
        override suspend fun <D : Operation.Data, T> execute(
            call: (ApolloClient) -> ApiResult<D>,
            transform: ApolloExecutor.CollectionTransform<D, T>.(D) -> T,
        ): Result2<out T> {
            // The fake holds a single Data for any D, so this cast is unchecked. A query of a
            // different type only fails once the transform reads the data.
            @Suppress("UNCHECKED_CAST")
            val typed = data as D
            // The transform is an extension on CollectionTransform, so it needs a receiver. This
            // object supplies one, and its invoke runs the transform with itself as that receiver.
            val receiver = object : ApolloExecutor.CollectionTransform<D, T> {
                override fun invoke(p1: D): T = transform(this, p1)
            }
            return Result2.success(receiver(typed))
        }
    }

    private fun repository(data: LanletraStatusQuery.Data) = RemoteItemRepository(FixedDataExecutor(data), ItemMapper())

    @Test
    fun nullEntriesAreDroppedAndTheRestMapped() = runBlocking {
        val data = LanletraStatusQuery.Data(
            listOf(LanletraStatusQuery.IsDownloadable("a", true), null, LanletraStatusQuery.IsDownloadable("b", false)),
        )

        // The requested ids only reach the ignored call lambda. "x" is missing from the result
        // because of the data's null entry, not because of the ids.
        val result = repository(data).checkLanletra(listOf("a", "x", "b"))

        assertEquals(listOf(LanletraStatus("a", true), LanletraStatus("b", false)), result.getOrNull())
    }

    @Test
    fun missingListGivesNoStatuses() = runBlocking {
        val result = repository(LanletraStatusQuery.Data(null)).checkLanletra(listOf("a"))

        assertEquals(emptyList<LanletraStatus>(), result.getOrNull())
    }
}

/*
 * Loads now-playing and upcoming programs for the genres selected in the filter storage. Both
 * queries run concurrently on the IO dispatcher and are combined into one Result. Each query asks
 * for at most 15 items, and the upcoming query covers a window starting at the current time.
 */
package genres

import app.catalog2.Genre
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.livetv.ProgramListSource
import app.livetv.ProgramQuery
import time.TimeProvider
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.days

internal class GenresRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val getChannelProgramsUseCase: ProgramListSource,
    private val genresFilterStorage: GenresFilterStorage,
    private val timeProvider: TimeProvider,
) : GenresProgramsRepository {

    override suspend fun loadPrograms(): Result<GenresPrograms> = withContext(ioDispatcher) {
        // The selection is read once, so both queries use the same genre snapshot even if the
        // filter changes meanwhile.
        val selectedGenres = genresFilterStorage.state.value.map(Genre::name)
        val currentProgramsDeferred = async {
            val currentProgramResult = getChannelProgramsUseCase.loadPrograms(
                ProgramQuery.NowPlaying(
                    genres = selectedGenres,
                    limit = MAX_ITEMS,
                )
            )

            currentProgramResult
        }

        val nextProgramsDeferred = async {
            val listStartTime = timeProvider.currentTime
            // The window end is the start plus the configured days, e.g. 1 day adds 86,400,000 ms.
            val listEndTime = listStartTime.plusMillis(MARKET_DISCOVERY_DURATION_IN_DAYS.days.inWholeMilliseconds)

            val nextProgramResult = getChannelProgramsUseCase.loadPrograms(
                ProgramQuery.Next(
                    genres = selectedGenres,
                    from = listStartTime,
                    to = listEndTime,
                    limit = MAX_ITEMS,
                )
            )

            nextProgramResult
        }

        // Any failure is returned as a Result; a cancellation of this coroutine is rethrown.
        try {
            // getOrThrow turns a failed query Result into an exception, which the catch below
            // converts back into a single failure.
            val nowPrograms = currentProgramsDeferred.await().getOrThrow()
            val upcomingPrograms = nextProgramsDeferred.await().getOrThrow()

            Result.success(
                GenresPrograms(
                    current = nowPrograms,
                    upcoming = upcomingPrograms
                )
            )
        } catch (e: Throwable) {
            // ensureActive throws only if this coroutine itself is cancelled; a
            // CancellationException raised by a query while the coroutine is still active becomes
            // a failure instead.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(e)
        }
    }

    private companion object {
        private const val MAX_ITEMS = 15
        private const val MARKET_DISCOVERY_DURATION_IN_DAYS = 1
    }
}

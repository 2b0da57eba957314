/*
 * Contract for suspending program loads that return a Result, either GenresPrograms or the
 * failure.
 */
package genres

import kotlin.Result

internal interface GenresProgramsRepository {
    suspend fun loadPrograms(): Result<GenresPrograms>
}

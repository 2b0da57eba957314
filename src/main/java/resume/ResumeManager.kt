package resume

import app.catalog2.ResumePosition
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * Reads and writes where the user stopped in a video, and tells observers of every position set.
 */
interface ResumeManager {
    suspend fun getResumePosition(assetId: String): Result2<ResumePosition>

    /** With [replay], a new observer first gets the latest position set. */
    fun observeUpdates(replay: Boolean): Flow<ResumePosition>

    /** The positions set from now on (with [replay], the latest first): [observeUpdates]. */
    fun observeResumes(replay: Boolean): Flow<ResumePosition> = observeUpdates(replay)

    suspend fun setResumePosition(videoId: String, positionInSeconds: Int): Result2<ResumePosition>

    /** Sets the position without waiting for the result. */
    fun saveResumePosition(videoId: String, positionInSeconds: Int)
}

package mediathekendata

import result.Result2

/**
 * Loads the content of the pelvetec overview.
 */
interface PelvetecLoader {
    suspend fun load(): Result2<PelvetecContent>
}

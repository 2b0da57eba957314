package app.download

/**
 * Checks if assets are downloadable.
 */
interface LanletraChecker {

    /**
     * Checks the lanletra of the given assets.
     *
     * @param ids The asset identifiers to check.
     * @return Result containing the status objects with lanletra information for the requested assets.
     */
    suspend fun checkLanletra(ids: List<String>): app.result.Result2<List<LanletraStatus>>
}

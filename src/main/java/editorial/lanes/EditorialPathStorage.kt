package editorial.lanes

/**
 * Storage for the currently visible editorial page path. The path is set in the
 * [LaneSectionFragment.onResume] lifecycle method.
 */
class EditorialPathStorage {
    /**
     * Null until a page resumes, and again after clearing or consuming.
     */
    private var currentPage: String? = null

    /**
     * Returns the current editorial page path and clears the storage, so a previous page value
     * is not returned again later.
     */
    fun consumeCurrentPage(): String? {
        // The value is read before clearing, so a second call returns null.
        return currentPage.also {
            clearCurrentPage()
        }
    }

    fun clearCurrentPage() {
        currentPage = null
    }

    fun setCurrentPage(currentPage: String) {
        this.currentPage = currentPage
    }
}

package app.page

/** Loads the block specs of a page's layout (the live page's: LivePageRepository); PagingController asks it on each load. */
interface LayoutConfigProvider {
    suspend fun loadBlockSpecs(): BlockSpecsProvider
}

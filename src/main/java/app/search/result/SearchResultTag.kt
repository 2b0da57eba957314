package app.search.result

/**
 * Test tags for the search result list.
 */
enum class SearchResultTag {
    SEARCH_RESULT_LIST
}

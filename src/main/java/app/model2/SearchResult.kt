/*
 * Search result pairing media items with a total count, compared and hashed by both fields like a
 * data class.
 */
package app.model2

class SearchResult(val results: List<MediaExtra>, private val totalCount: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResult) return false
        if (results != other.results) return false
        return totalCount == other.totalCount
    }

    override fun hashCode(): Int {
        var result = results.hashCode()
        // Uses both fields equals compares, keeping equal results' hashes equal.
        result = 31 * result + totalCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchResult(results=$results, totalCount=$totalCount)"
    }
}

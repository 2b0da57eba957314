/*
 * Recommendation with an optional id; items returns the same list as list.
 */
package app.model2

data class Recommendation(
        val id: String?,
        val list: List<MediaExtra>) {
    val items: List<MediaExtra>
        get() = list
}

/*
 * Resume row listing in-progress movies, episodes and sports matches together.
 */
package app.browse2

data class ResumeBlock(
    val id: String,
    val headline: String,
    val items: List<ResumeEntry>
)

/*
 * Holds a title's optional texts; Title omits each part that is null.
 */
package app.ui.title

data class TitleViewModel(
    val overline: String?,
    val descriptionHeadline: String?,
    val description: String?,
    val caption: String?
)

/*
 * Builds a display title from a content resource's type: series and compilations join two titles
 * with " - ", short-form and movies use the title alone, and other types get null.
 */
package app.player.mapping

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.js.JsContentResource

class ContentTitleFormatter : (JsContentResource) -> String? {
    override fun invoke(contentResource: JsContentResource): String? = when (contentResource.contentType) {
        // If either part is null the whole title is null.
        ContentType.Series -> contentResource.seriesTitle
            ?.let { seriesTitle -> contentResource.title?.let { title -> "$seriesTitle - $title" } }

        ContentType.ShortForm -> contentResource.title

        ContentType.Movie -> contentResource.title

        ContentType.Compilation -> contentResource.parentCompilationTitle
            ?.let { parentCompilationTitle -> contentResource.title?.let { title -> "$parentCompilationTitle - $title" } }

        else -> null
    }
}

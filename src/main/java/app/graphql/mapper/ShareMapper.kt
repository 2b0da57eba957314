/*
 * Declares building a PageTeaser from either of two page-teaser fragment types.
 */
package app.graphql.mapper

import app.catalog2.PageTeaser
import app.graphql.response.PageTeaserFragment
import app.graphql.response.PageTeaserFragment2

interface ShareMapper {

    fun mapShare(fragment: PageTeaserFragment2): PageTeaser

    fun mapShareLink(fragment: PageTeaserFragment): PageTeaser
}

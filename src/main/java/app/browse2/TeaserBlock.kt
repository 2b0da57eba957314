/*
 * Pairs a teaser block's id with the single PageHeader it carries.
 */
package app.browse2

import app.catalog2.PageHeader

data class TeaserBlock(
    val id: String,
    val header: PageHeader,
)

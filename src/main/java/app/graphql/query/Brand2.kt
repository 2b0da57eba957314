/*
 * Holds optional brand fields, all null by default, so callers may set any subset of them by name.
 */
package app.graphql.query

import de.ixviren.graphql.schema.fragment.BrandCoverFragment.Livestream
import de.ixviren.graphql.schema.fragment.BrandCoverFragment.Logo

data class Brand2(
        val id: String? = null,
        val hasVodContent: Boolean? = null,
        val livestream: Livestream? = null,
        val logo: Logo? = null,
        val title: String? = null
)

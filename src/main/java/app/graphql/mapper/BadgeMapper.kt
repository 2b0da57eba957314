package app.graphql.mapper

import app.catalog2.CompilationItem
import app.graphql.response.CompilationItemFragment

interface BadgeMapper {

    /**
     * The result is nullable, so a CompilationItemFragment may yield no CompilationItem.
     */
    fun mapBadge(fragment: CompilationItemFragment): CompilationItem?
}

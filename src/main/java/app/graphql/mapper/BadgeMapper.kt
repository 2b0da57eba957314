/*
 * Declares how compilation-item response fragments become catalogue CompilationItem models.
 */
package app.graphql.mapper

import app.catalog2.CompilationItem
import app.graphql.response.CompilationItemFragment

interface BadgeMapper {

    /**
     * Every CompilationItemFragment yields a CompilationItem.
     */
    fun mapBadge(fragment: CompilationItemFragment): CompilationItem
}

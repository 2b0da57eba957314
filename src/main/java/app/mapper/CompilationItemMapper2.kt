/*
 * Unwraps the next compilation item's cover fragment and hands it to CompilationItemMapper, giving
 * null when either nested field is absent.
 */
package app.mapper

import app.graphql.query.GetNextCompilationQuery
import app.model2.CompilationItem

object CompilationItemMapper2 {

    fun mapCompilationItem(compilationItem: GetNextCompilationQuery.CompilationItem): CompilationItem? {
        return compilationItem.nextCompilationItem?.compilationItemCoverFragment?.let {
            CompilationItemMapper.mapCompilationItem(it)
        }
    }
}

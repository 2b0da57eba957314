/*
 * Declares conversion of a page-header fragment into a PageHeader.
 */
package app.graphql.mapper

import app.catalog2.PageHeader
import app.graphql.response.PageHeaderFragment

interface ViewMapper {
    fun mapView(fragment: PageHeaderFragment): PageHeader
}

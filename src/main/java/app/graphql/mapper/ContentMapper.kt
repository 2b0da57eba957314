/*
 * Declares conversion of an interactivity-item fragment into an InteractivityItem.
 */
package app.graphql.mapper

import app.catalog2.InteractivityItem
import app.graphql.response.InteractivityItemFragment

interface ContentMapper {

    fun mapContent(fragment: InteractivityItemFragment): InteractivityItem
}

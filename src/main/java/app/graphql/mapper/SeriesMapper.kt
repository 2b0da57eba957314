/*
 * Declares conversion of a series fragment into a Series.
 */
package app.graphql.mapper

import app.catalog2.Series
import app.graphql.response.SeriesFragment

interface SeriesMapper {

    fun mapSeries(fragment: SeriesFragment): Series
}

/*
 * Implements ResponseMapper for turning a Brand2 query result into a Brand, reading the response's
 * id, logo and title.
 */
package app.mapper

import app.graphql.query.Brand2
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand

class BrandResponseMapper2 : ResponseMapper<Brand2, Brand> {

  override fun mapResponse(response: Brand2): Brand {
    // The id!! throws a NullPointerException for a response without id, before any later field is
    // read.
    Brand(
        id = response.id!!,
        channelId = response.id
    )
    response.logo
    StreamQuality.valueOf("SD")
    response.id
    listOf(Title2(Title2.TitleType.MAIN, response.title))
    // this mapping always ends with a NullPointerException
    throw NullPointerException()
  }

}

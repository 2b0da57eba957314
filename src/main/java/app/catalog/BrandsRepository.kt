/*
 * Fetches brands by passing BrandsQuery to apolloClient.F and collecting every emitted response
 * with toList. Only the first collected response is mapped, keeping non-null brands that have
 * livestreams.
 */
package app.catalog

import app.graphql.query.BrandsQuery
import app.mapper.BrandResponseMapper
import de.renmezo.pluggable.core.apollo.brand.Brand
import data.graphql.toObservable
import io.reactivex.Single
import ob.c_2
import apollo.api.e_2

class BrandsRepository(private val apolloClient: c_2) {

    fun getBrands(): Single<List<Brand>?> {
        return apolloClient
            .F(BrandsQuery())
            .toObservable()
            .toList()
            .map { response -> mapBrands(response) }
    }

    private fun mapBrands(response: List<e_2<BrandsQuery.Data>>): List<Brand>? {
        // With no emissions the result is an empty list, while a null c or brands field on the
        // first response gives null instead.
        if (response.isEmpty()) {
            return mutableListOf()
        }
        return response
            .first()
            .c
            ?.brands
            ?.filterNotNull()
            ?.filter { it.livestreams != null }
            ?.map { brand ->
                BrandResponseMapper.map(brand)
            }
    }
}

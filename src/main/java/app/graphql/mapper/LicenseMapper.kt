package app.graphql.mapper

import app.catalog2.LicenseType as ProductLicense
import app.graphql.LicenseType

/**
 * Responsible for mapping [LicenseType] to a set of [ProductLicense]
 */
interface LicenseMapper {

	/**
	 * The input list may contain nulls; the output is a set without duplicates.
	 */
	fun mapLicenses(licenses: List<LicenseType?>?): Set<ProductLicense>
}

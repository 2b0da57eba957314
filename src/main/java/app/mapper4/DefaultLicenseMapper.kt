/*
 * Maps GraphQL license types to catalog license types.
 */
package app.mapper4

import app.graphql.LicenseType
import app.graphql.mapper.LicenseMapper

class DefaultLicenseMapper : LicenseMapper {
    /**
     * Null entries and unlisted values are dropped, duplicates collapse, and a null list gives an
     * empty set, e.g. [AVOD, null, AVOD] gives {AVOD}.
     */
    override fun mapLicenses(licenses: List<LicenseType?>?) = licenses?.mapNotNull {
        when (it) {
            LicenseType.AVOD -> app.catalog2.LicenseType.AVOD
            LicenseType.SVOD -> app.catalog2.LicenseType.SVOD
            LicenseType.RVOD -> app.catalog2.LicenseType.RVOD
            LicenseType.FVOD -> app.catalog2.LicenseType.FVOD
            else -> null
        }
    }?.toSet() ?: emptySet()
}

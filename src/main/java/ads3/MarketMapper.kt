/*
 * Translates the app's tenant country into the ad context country code.
 */
package ads3

import ads4.AdContextMetadata
import py.Country

internal class MarketMapper {
    /**
     * The when has no else branch, so a new Country value must be mapped here before this
     * compiles.
     */
    fun toCountry(tenant: Country): AdContextMetadata.Country {
        return when (tenant) {
            Country.GERMANY -> AdContextMetadata.Country.DE
            Country.AUSTRIA -> AdContextMetadata.Country.AT
            Country.SWITZERLAND -> AdContextMetadata.Country.CH
        }
    }
}

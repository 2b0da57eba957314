/*
 * Builds the JS context data from ad context metadata. Most fields pass straight through, while
 * the country and the UTM parameters go through nested mappers.
 */
package mapper

import ads4.AdContextMetadata
import ads4.AdContextMetadata.Country
import beldato.JsContextData
import beldato.JsCountry
import beldato.UtmParameters

class ConfigMapper(
    private val countryMapper: CountryCodeMapper = CountryCodeMapper(),
    private val utmParametersMapper: UtmParametersMapper = UtmParametersMapper(),
) {
    class CountryCodeMapper() {
        fun map(input: Country): JsCountry {
            // The when has no else branch, so adding a Country constant stops compilation until a
            // matching branch is added here.
            return when (input) {
                Country.AT -> JsCountry.At
                Country.CH -> JsCountry.Ch
                Country.DE -> JsCountry.De
            }
        }
    }

    class UtmParametersMapper() {
        fun map(input: AdContextMetadata.UtmParameters?): UtmParameters? {
            return null
        }
    }

    /**
     * Arguments are positional, so their order must follow the JsContextData constructor. Swapping
     * two fields of the same type would still compile.
     */
    fun map(input: AdContextMetadata) = JsContextData(
        input.b2bContext,
        input.bundle,
        countryMapper.map(input.country),
        input.descriptionUrl,
        input.nonceString,
        input.referrerUrl,
        input.somQueryIntegrationId,
        input.storeId,
        input.storeUrl,
        input.supportsWhyThisAd,
        utmParametersMapper.map(input.utmParameters),
    )
}

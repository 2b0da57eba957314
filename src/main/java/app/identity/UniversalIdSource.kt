/*
 * Enumerates universal id sources, each with a numeric type code, a source key and a product
 * label, of which only type is public. The type codes are distinct but not contiguous: 19, then 24
 * to 27.
 */
package app.identity

/**
 * @property type numeric type of the universal id source
 */
enum class UniversalIdSource(val type: Int, private val source: String, private val product: String) {
    EnvelopeLiveramp(type = 19, source = "envelopeLiveramp", product = "ATS"),
    EnvelopeSource200(type = 24, source = "envelopeSource200", product = "Meta Conversions API"),
    PairId(type = 25, source = "pairId", product = "PAIR"),
    /**
     * AtsDirect and EnvelopeLiverampRTB share one product label but differ in type and source.
     */
    AtsDirect(type = 26, source = "atsDirect", product = "ATS Direct"),
    EnvelopeLiverampRTB(type = 27, source = "envelopeLiverampRTB", product = "ATS Direct"),
    ;

    companion object
}

/*
 * Ties each block reason to a fixed numeric code held in numericalValue.
 */
package app.cast.dialog

enum class BlockReason(val numericalValue: Int) {
    UNKNOWN(101),
    FSK(102),
    REG_WALL(122),
    BUSINESS_MODEL_NOT_SUITABLE(123)
}

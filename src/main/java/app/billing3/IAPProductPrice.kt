package app.billing3

/**
 * Price of an in-app product.
 * @property price price in float.
 */
public data class IAPProductPrice(
    val price: Float?,
)

/*
 * Lists the product features that Extra exposes as its tags.
 */
package app.catalog2

enum class ProductFeature {
    CORNER_BUG,
    EXCLUSIVE,
    PRODUCT_PLACEMENT,
    ONLINE_EXCLUSIVE,
    ORIGINAL,
    LOTTERY_PARTNER,
    INFOMERCIAL,
    CANT_BE_CLARIFIED,
    UNKNOWN,
}

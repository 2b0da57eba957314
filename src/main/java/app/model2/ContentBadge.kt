/*
 * Badge kinds a content item can carry, with UNKNOWN as fallback.
 */
package app.model2

enum class ContentBadge {
    EXCLUSIVE,
    PRODUCT_PLACEMENT,
    ONLINE_EXCLUSIVE,
    ORIGINAL,
    LOTTERY_PARTNER,
    INFOMERCIAL,
    UNKNOWN;

    /**
     * Empty companion lets extension functions be declared on ContentBadge.Companion.
     */
    companion object
}

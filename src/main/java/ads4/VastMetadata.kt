/*
 * Ad details where every field, including the universal-id list, may be null.
 */
package ads4

data class VastMetadata(
    val adSystem: String?,
    val adUrl: String?,
    val advertiserName: String?,
    val creativeId: String?,
    val title: String?,
    val universalAdId: UniversalAdId?,
    val universalAdIds: List<UniversalAdId>?
) {

    /**
     * Pairs an id with its registry.
     */
    data class UniversalAdId(
        val id: String,
        val registry: String
    )
}

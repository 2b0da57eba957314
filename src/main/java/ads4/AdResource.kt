/*
 * Pairs an ad's StreamSource with its index, metadata and AdLoad; only videoSource is public.
 */
package ads4

data class AdResource(
    private val adIndex: Int, val videoSource: StreamSource, private val adMetadata: AdMetadata, private val adLoad: AdLoad
)

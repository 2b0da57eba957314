/*
 * Returns a list of BlockSpec values on each getBlockSpecs call.
 */
package app.page

interface BlockSpecsProvider {
    fun getBlockSpecs(): List<BlockSpec>
}

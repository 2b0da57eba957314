package app.page

/** The block specs of a loaded page layout, in page order. */
class BlockSpecsProviderImpl(private val blockSpecs: List<BlockSpec>) : BlockSpecsProvider {
    override fun getBlockSpecs(): List<BlockSpec> = blockSpecs
}

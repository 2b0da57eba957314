package app.graphql

class AssetType {
  companion object : pb.o_2<IdTitleBuilder> {
    val assetType: pb.u0_2 = pb.u0_2.a_2("Asset").a()

    /** The asset types read the Asset interface under this name too. */
    val type: pb.u0_2
      get() = assetType

    @JvmName("assetTypeOf")
    fun getAssetType(): pb.u0_2 = assetType

    /**
     * Each call returns a new IdTitleBuilder bound to the given adapters.
     */
    override fun a(customScalarAdapters: pb.e0_2): IdTitleBuilder =
        IdTitleBuilder(customScalarAdapters)
  }
}

/*
 * Builds a BlockRequest from a BlockSpec, starting at 20 items. The init block runs after these
 * defaults are set, so the constructor lambda's setter calls override them.
 */
package app.browse2

import app.page.BlockSpec

class BlockRequestBuilder(private val spec: BlockSpec, builder: (BlockRequestBuilder) -> Unit = ::noOp) {


  private var itemCount = 20
  /**
   * Only a stored Boolean true turns this on, so a missing or non-Boolean value means false.
   */
  private var personalized = (spec.args.map[PersonalizedKey.name] as? Boolean) == true

  init {
    builder(this)
  }

  fun build() = BlockRequest(spec.id, itemCount, personalized)

  fun setItemCount(itemCount: Int): BlockRequestBuilder {
    this.itemCount = itemCount
    return this
  }

  fun setPersonalized(isPersonalized: Boolean): BlockRequestBuilder {
    personalized = isPersonalized
    return this
  }

  companion object {
    private fun noOp(builder: BlockRequestBuilder) {}
  }
}

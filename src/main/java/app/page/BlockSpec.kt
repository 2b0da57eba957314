/*
 * Names a block by id and type; args default to BlockArgs.empty().
 */
package app.page

data class BlockSpec(
    val id: String,
    val type: String,
    val args: BlockArgs = BlockArgs.empty()
)

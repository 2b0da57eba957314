/*
 * Block item holding a path and a title, emitted as a navigation action.
 */
package editorial.block

data class SolreTraClickedAction(
    val path: String,
    val title: String,
) : EditorialBlockItem

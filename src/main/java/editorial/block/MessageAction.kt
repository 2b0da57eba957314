/*
 * Block item that pairs a UiText message with an Int icon value.
 */
package editorial.block

import text.UiText

data class MessageAction(
    val message: UiText,
    val icon: Int,
) : EditorialBlockItem

/*
 * Names the three card parts that carry test tags in CollectionCardUiModel.
 */
package editorial

enum class CollectionCardSlot {
    ROOT,
    LOGO_IMAGE,
    TITLE,
}

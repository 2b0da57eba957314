package livepage.blocks

/**
 * Block Anchor enum.
 *
 * Используется для идентификации конкретного LiveBlock по anchor id
 */
enum class LiveBlockAnchor(val anchorId: String) {
    /**
     * Matched against the block's AnchorKey arg to pick the top ten factory.
     */
    TopTenLiveBlock("top-live-10")
}

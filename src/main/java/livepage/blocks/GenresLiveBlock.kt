package livepage.blocks

/**
 * Блок LivePage, отображающий жанры.
 */
interface GenresLiveBlock : LiveBlock

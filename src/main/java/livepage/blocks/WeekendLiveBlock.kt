package livepage.blocks

/**
 * WeekendLiveBlock - интерфейс контракт для блока Weekend в LivePage.
 */
interface WeekendLiveBlock : LiveBlock

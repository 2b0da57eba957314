package livepage.blocks

/**
 * ChannelsLiveBlock интерфейс определяет контракт для блока каналов в LivePage.
 */
interface ChannelsLiveBlock : LiveBlock

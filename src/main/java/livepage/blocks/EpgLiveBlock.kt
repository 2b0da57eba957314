package livepage.blocks

/**
 * EpgLiveBlock interface defines the contract for an EPG (Electronic Program Guide) block.
 * It extends LiveBlock.
 */
interface EpgLiveBlock : LiveBlock

package editorial.block

/**
 * Marker of the channel blocks (channelblock); like the other block markers, it renders through the
 * ComposableContent of EditorialBlockUi.
 */
interface BlockUiModel : EditorialBlockUi

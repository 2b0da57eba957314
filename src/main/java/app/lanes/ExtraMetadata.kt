package app.lanes

/** The row after the last lane that shows the next block is loading; it carries no data. */
object ExtraMetadata

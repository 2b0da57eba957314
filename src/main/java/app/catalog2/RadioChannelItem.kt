/*
 * Sealed titled asset tied to a Channel2, so its implementers must stay in this package and
 * module.
 */
package app.catalog2

sealed interface RadioChannelItem : TitledAsset {
    val channel: Channel2
}

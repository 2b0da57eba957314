/*
 * Declares the id and title shared by titled assets such as PageHeader.
 */
package app.catalog2

interface TitledAsset {
    val id: String
    val title: String
}

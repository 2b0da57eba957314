/*
 * Marker interface with no members; composable content is required through EditorialBlockUi.
 */
package editorial.block

interface BlockPreview : EditorialBlockUi

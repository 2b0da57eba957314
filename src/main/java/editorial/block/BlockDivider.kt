/*
 * Marker interface with no members, typing composable content through EditorialBlockUi.
 */
package editorial.block

interface BlockDivider : EditorialBlockUi

/*
 * Marker interface with no members, used only as a distinct EditorialBlockUi type.
 */
package editorial.block

interface BlockHighlight : EditorialBlockUi

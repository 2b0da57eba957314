/*
 * Marker interface with no members; it only narrows EditorialBlockUi by type.
 */
package editorial.block

interface BlockFooter : EditorialBlockUi

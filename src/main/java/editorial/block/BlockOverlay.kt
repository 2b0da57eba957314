/*
 * Memberless marker over EditorialBlockUi that serves only as a distinct type.
 */
package editorial.block

interface BlockOverlay : EditorialBlockUi

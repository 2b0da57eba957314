/*
 * Memberless marker over EditorialBlockUi; implementers provide the composable content themselves.
 */
package editorial.block

interface BlockFocus : EditorialBlockUi

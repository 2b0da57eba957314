/*
 * Memberless marker interface; the composable content comes through EditorialBlockUi.
 */
package editorial.block

interface BlockHeader : EditorialBlockUi

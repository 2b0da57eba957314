/*
 * Memberless marker interface typing composable content as a distinct EditorialBlockUi.
 */
package editorial.block

interface BlockSubtitle : EditorialBlockUi

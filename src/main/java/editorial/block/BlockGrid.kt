/*
 * Marker interface that declares nothing beyond EditorialBlockUi's composable content contract.
 */
package editorial.block

interface BlockGrid : EditorialBlockUi

/*
 * Marker interface adding no members to EditorialBlockUi; implementers supply composable content.
 */
package editorial.block

interface BlockLoading : EditorialBlockUi

/*
 * Marker interface that adds nothing to EditorialBlockUi; implementers supply composable content.
 */
package editorial.block

interface BlockBadge : EditorialBlockUi

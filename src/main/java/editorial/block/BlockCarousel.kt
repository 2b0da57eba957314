/*
 * Marker interface over EditorialBlockUi with no members of its own.
 */
package editorial.block

interface BlockCarousel : EditorialBlockUi

/*
 * Tag value that names the favourites teaser container for lookup.
 */
package epg3

internal enum class EpgFavouritesTeaserTag {
    EPG_FAVOURITES_TEASER_CONTAINER,
}

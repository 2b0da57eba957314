package util

/**
 * The id of a channel cover that is known only by its path (a deeplink to the channel page): the
 * page is loaded by the path, so the id stays empty.
 */
fun channelCoverId(): String = ""

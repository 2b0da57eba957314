/*
 * Reports whether a stream-mode list contains LIVE_HD; an empty list gives false.
 */
package app.model2

fun List<StreamMode>.hasLiveHd() = contains(StreamMode.LIVE_HD)

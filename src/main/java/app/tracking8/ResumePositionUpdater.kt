/*
 * As a fun interface, a lambda can store a video's resume position in seconds.
 */
package app.tracking8

fun interface ResumePositionUpdater {
    fun savePosition(videoId: String, positionInSeconds: Int)
}

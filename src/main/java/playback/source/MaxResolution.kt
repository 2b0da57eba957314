/*
 * Resolution caps for requests, each holding its height, such as 1080.
 */
package playback.source

enum class MaxResolution(val height: Int) {
    P480(480),
    P576(576),
    P720(720),
    P1080(1080),
    P2160(2160)
}

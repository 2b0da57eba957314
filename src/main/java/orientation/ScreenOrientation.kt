/*
 * The two orientations callers work with; every non-landscape configuration maps to PORTRAIT.
 */
package orientation

enum class ScreenOrientation {
    PORTRAIT, LANDSCAPE
}

/*
 * Ad break positions, each carrying a lowercase string as its value.
 */
package ads4

enum class AdBreakPosition(val value: String) {
    PreRoll("preroll"),
    MidRoll ("midroll"),
    PostRoll ("postroll")
}

// Stand-ins for the open-measurement (OM) SDK's media classes under the minified names of package zu that the
// ad-measurement session (ad/omsdk/OmidAdSession) calls: the OM SDK is an ad-measurement service that is not rebuilt.
// The media events measure nothing (called members only).
package zu

/** A user's interaction with the ad. */
enum class a_2 { CLICK }

/** The player's state as the SDK names it. */
enum class c_2 { MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN }

/** The ad's position in the content. */
enum class d_2 { PREROLL, MIDROLL, POSTROLL }

/** The ad's VAST properties: skippable, position. */
class e_2 private constructor(val skippable: Boolean, val position: d_2) {
    companion object {
        @JvmStatic fun b(skippable: Boolean, position: d_2) = e_2(skippable, position)
    }
}

/** The session's media events (start, quartiles, pause, volume …): nothing is measured. */
class b_2 private constructor(val session: yu.b_2) {
    fun a(interaction: a_2) = Unit
    fun b() = Unit
    fun c() = Unit
    fun d() = Unit
    fun h() = Unit
    fun i() = Unit
    fun j() = Unit
    fun k(state: c_2) = Unit
    fun l() = Unit
    fun m() = Unit
    fun n(duration: Float, volume: Float) = Unit
    fun o() = Unit
    fun p(volume: Float) = Unit

    companion object {
        @JvmStatic fun g(session: yu.b_2) = b_2(session)
    }
}

// Stand-ins for the open-measurement (OM) SDK's session classes under the minified names of package yu that the
// ad-measurement session (ad/omsdk/OmidAdSession) calls: the OM SDK is an ad-measurement service that is not rebuilt.
// Each holds what it is given and measures nothing (called members only).
package yu

import android.view.View
import java.net.URL

/** The creative's kind. */
enum class f_2 { VIDEO }

/** When the impression counts. */
enum class i_2 { BEGIN_TO_RENDER }

/** Who reports the events. */
enum class k_2 { NATIVE }

/** Why a view over the ad is allowed. */
enum class h_2 { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }

/** The integration partner: name and version. */
class l_2 private constructor(val name: String, val version: String) {
    companion object {
        @JvmStatic fun a(name: String, version: String) = l_2(name, version)
    }
}

/** A verification script: vendor, URL and parameters. */
class m_2 private constructor(val vendor: String?, val url: URL, val params: String?) {
    companion object {
        @JvmStatic fun a(vendor: String, url: URL, params: String) = m_2(vendor, url, params)
        @JvmStatic fun b(url: URL) = m_2(null, url, null)
    }
}

/** The session's configuration: creative, impression and event owners. */
class c_2 private constructor(val creativeType: f_2, val impressionType: i_2, val owner: k_2, val mediaOwner: k_2, val isolated: Boolean) {
    companion object {
        @JvmStatic fun a(creativeType: f_2, impressionType: i_2, owner: k_2, mediaOwner: k_2, isolated: Boolean) =
            c_2(creativeType, impressionType, owner, mediaOwner, isolated)
    }
}

/** The session's context: partner, JS bundle, verification scripts. */
class d_2 private constructor(val partner: l_2, val js: String, val scripts: List<m_2>, val contentUrl: String?, val customReference: String) {
    companion object {
        @JvmStatic fun a(partner: l_2, js: String, scripts: List<m_2>, contentUrl: String?, customReference: String) =
            d_2(partner, js, scripts, contentUrl, customReference)
    }
}

/** An ad session: its ad view, the views allowed over it, started or finished. */
class b_2 private constructor(val configuration: c_2, val context: d_2) {
    var adView: View? = null
        private set
    val obstructions = mutableListOf<View>()
    var started = false
        private set
    var finished = false
        private set

    /** Adds a view allowed over the ad. */
    fun a(view: View, purpose: h_2, reason: String?) {
        obstructions += view
    }

    /** Finishes the session. */
    fun c() {
        finished = true
    }

    /** Registers the ad view. */
    fun d(view: View) {
        adView = view
    }

    /** Replaces the ad view. */
    fun e(view: View) {
        adView = view
    }

    /** Starts the session. */
    fun f() {
        started = true
    }

    companion object {
        @JvmStatic fun b(configuration: c_2, context: d_2) = b_2(configuration, context)
    }
}

/** The session's ad events: impression and loaded. */
class a_2 private constructor(val session: b_2) {
    /** The impression occurred. */
    fun b() = Unit

    /** The ad loaded with its VAST properties. */
    fun c(properties: zu.e_2) = Unit

    companion object {
        @JvmStatic fun a(session: b_2) = a_2(session)
    }
}

/*
 * Implements AdSession on top of the xu, yu and zu types. Verification scripts are collected
 * first. registerAdView then loads the JS bundle and, under the lock, builds one session from the
 * partner, the bundle and a copy of the scripts, passes it the view, and derives mediaEvents and
 * adEvents from it. Most other methods forward to those objects and do nothing until registration
 * succeeds. finish tears the session down and resets the fields, so the same instance can register
 * again.
 */
package ad.omsdk

import ad.measurement2.AdSession
import ad.measurement2.ObstructionPurpose
import ad.measurement2.PlayerState
import ad.measurement2.RollType
import ad.measurement2.VerificationScriptResource
import ad.measurement2.openMeasurement
import android.content.Context
import android.view.View
import app.coroutines.atomicBooleanDelegate
import app.coroutines.atomicDelegate
import app.logging.Logger
import config.service.ConfigSource
import java.net.URL

class OmidAdSession(
    context: Context,
    private val omidMetadataProvider: ConfigSource,
    private val omidJsBundleProvider: JsBundleProvider,
) : AdSession {

    private val context = context
    private val logger: Logger by openMeasurement()
    /**
     * Last volume sent to adEvents.p, starting at 1; setVolume compares against it to drop
     * repeats.
     */
    private var volume: Float = 1f
    /**
     * Non-null from registerAdView until finish; start, finish and registration use it to tell
     * whether a session exists.
     */
    private var adSession by atomicDelegate<yu.b_2?>()
    private var mediaEvents: yu.a_2? = null
    private var adEvents: zu.b_2? = null

    /**
     * registerAdView copies this list, so scripts added after registration never reach the current
     * session.
     */
    private val verificationScripts = mutableListOf<yu.m_2>()
    /**
     * Set by the first accepted verification script and reported through isSkipped.
     */
    private var isSessionInitialized by atomicBooleanDelegate()
    /**
     * Only skipAd sets this, and setVolume ignores every change while it is false.
     */
    private var isMediaEventLoaded by atomicBooleanDelegate()
    /**
     * Makes start call f() once per session; isFinished reports it.
     */
    private var hasStarted by atomicBooleanDelegate()
    /**
     * Defaults to PREROLL, is changed by withRollType and is read by skipAd.
     */
    private var adPosition = zu.d_2.PREROLL


    /**
     * Built from the config on the first registerAdView and kept for the object's lifetime, since
     * reset does not touch it.
     */
    private val partner by lazy { createPartner() }

    private fun createPartner() = omidMetadataProvider.config.let { config ->
        yu.l_2.a(config.partnerName, config.partnerVersion)
    }

    /**
     * Guards registration, start, finish and the script list; the plain forwarding methods run
     * without it.
     */
    private val lock = Object()

    /**
     * Clears all session state except volume and partner, so a later registerAdView starts from
     * scratch.
     */
    private fun reset() {
        adSession = null
        mediaEvents = null
        adEvents = null
        hasStarted = false
        isMediaEventLoaded = false
        isSessionInitialized = false
        verificationScripts.clear()
        adPosition = zu.d_2.PREROLL
    }

    /**
     * Calls xu.a_2.a only when xu.a_2.b() is false; a thrown error is logged, not propagated.
     */
    private fun activateOmid() {
        if (!xu.a_2.b()) {
            runCatching {
                xu.a_2.a(context)
            }.onFailure { t ->
                logger.activeSink()?.logError(t) {
                    "OMID activation failed"
                }
            }
        }
    }

    private fun deactivateOmid() {
        if (xu.a_2.b()) {
            xu.a_2.c()
        }
    }

    private fun createAdSessionConfiguration2(): yu.c_2 {
        return yu.c_2.a(
            yu.f_2.VIDEO,
            yu.i_2.BEGIN_TO_RENDER,
            yu.k_2.NATIVE,
            yu.k_2.NATIVE,
            false
        )
    }

    /**
     * Does nothing without a session. Each teardown call has its own runCatching, so a failure in
     * adEvents.d() still lets adSession.c() and reset run; reset goes last because the calls
     * before it need the current references.
     */
    override fun finish() {
        synchronized(lock) {
            if (adSession != null) {
                deactivateOmid()
                adEvents?.runCatching {
                    d()
                }?.onFailure { t ->
                    logger.activeSink()?.logError(t) {
                        "Failed to complete media events"
                    }
                }
                runCatching {
                    adSession?.c()
                }.onFailure { t ->
                    logger.activeSink()?.logError(t) {
                        "Failed to finish ad session"
                    }
                }
                reset()
                logger.activeSink()?.logWarning(null) {
                    "Stopped OpenMeasurement session"
                }
            }
        }
    }

    /**
     * Only stores the position, which is sent with the next skipAd.
     */
    override fun withRollType(rollType: RollType): AdSession {
        adPosition = when (rollType) {
            RollType.PREROLL -> zu.d_2.PREROLL
            RollType.MIDROLL -> zu.d_2.MIDROLL
            RollType.POSTROLL -> zu.d_2.POSTROLL
        }
        return this
    }

    override fun addFriendlyObstruction(
        view: View,
        purpose: ObstructionPurpose,
        reason: String?
    ): AdSession {
        // Arguments are evaluated only when a session exists; valueOf then needs a yu.h_2 constant
        // with the same name as purpose, or it throws IllegalArgumentException.
        adSession?.a(view, yu.h_2.valueOf(purpose.name), reason)
        return this
    }

    override fun start(): AdSession {
        synchronized(lock) {
            // Needs a registered session; repeated calls are no-ops until finish clears
            // hasStarted.
            if (adSession != null && !hasStarted) {
                logger.activeSink()?.logWarning(null) {
                    "Starting OpenMeasurement session"
                }
                adSession?.f()
                hasStarted = true
            }
        }
        return this
    }

    override fun withVerificationScript(verificationScriptResource: VerificationScriptResource): AdSession {
        verificationScriptResource.let { resource ->
            val url = resource.url
            // The script is kept only when both vendorKey and url are non-blank; otherwise the
            // call is ignored without logging.
            resource.vendorKey.takeIf { it.isNotBlank() && !url.isNullOrBlank() }
                ?.let { vendor ->
                    runCatching {
                        // A malformed url throws here; runCatching logs it and the list stays
                        // unchanged.
                        val scriptUrl = URL(url)
                        val params = resource.params
                        // Without params only the URL reaches yu.m_2.b and the vendor key is
                        // dropped.
                        if (!params.isNullOrBlank()) {
                            yu.m_2.a(vendor, scriptUrl, params)
                        } else {
                            yu.m_2.b(scriptUrl)
                        }.let { script ->
                            synchronized(lock) {
                                verificationScripts += script
                                isSessionInitialized = true
                            }
                        }
                    }.onFailure { t ->
                        logger.activeSink()?.logError(t) {
                            "Failed to add verification script resource"
                        }
                    }
                }
        }
        return this
    }

    override val isSkipped: Boolean
        get() = isSessionInitialized

    override fun skip() {
        adEvents?.i()
    }

    override fun replay() {
        adEvents?.c()
    }

    override suspend fun registerAdView(adView: View): AdSession {
        // Loaded before taking the lock because a suspend call cannot run inside synchronized; it
        // is loaded even if a session already exists.
        val rawJs: String = omidJsBundleProvider.loadJsBundle()

        // With an empty bundle no session is built, so forwarding calls stay no-ops and a later
        // call can try again.
        if (rawJs.isEmpty()) {
            logger.activeSink()?.logError(null) {
                "OMID JS bundle empty, skipping ad session configuration"
            }
            return this
        }

        synchronized(lock) {
            // Only the first registration per session builds one; later views are ignored until
            // finish.
            if (adSession == null) {
                activateOmid()
                deactivateOmid()
                // The scripts are copied, so later additions to the list do not change this
                // session.
                val adSessionContext = yu.d_2.a(
                    partner,
                    rawJs,
                    verificationScripts.toList(),
                    null,
                    ""
                )
                val session = yu.b_2.b(createAdSessionConfiguration2(), adSessionContext)
                session.d(adView)
                adSession = session
                mediaEvents = yu.a_2.a(session)
                adEvents = zu.b_2.g(session)
                // A fresh session can be started again and volume changes stay blocked until
                // skipAd.
                hasStarted = false
                isMediaEventLoaded = false
            }
        }
        return this
    }

    override fun collapse() {
        adEvents?.h()
    }

    override fun expand() {
        adEvents?.b()
    }

    override fun withSkipping(): AdSession {
        mediaEvents?.b()
        return this
    }

    override fun close() {
        adEvents?.m()
        deactivateOmid()
    }

    override fun setDuration(duration: Float?) {
        // Null, zero, negative and NaN all become 1, since !(duration > 0F) is true for NaN: null
        // gives 1F, 0F gives 1F, 12.5F stays 12.5F.
        val ensuredDuration =
            if (duration == null || !(duration > 0F)) {
                1F
            } else {
                duration
            }
        adEvents?.n(ensuredDuration, volume)
    }

    override fun complete() {
        adEvents?.o()
    }

    override fun skipAd(): AdSession {
        // Unblocks setVolume, then sends zu.e_2.b(true, adPosition) through mediaEvents.
        isMediaEventLoaded = true
        mediaEvents?.c(zu.e_2.b(true, adPosition))
        return this
    }

    override fun mute() {
        adEvents?.a(zu.a_2.CLICK)
        deactivateOmid()
    }

    // Unmuting is the same user interaction as muting.
    override fun unmute() = mute()

    override fun withAdView(view: View): AdSession {
        adSession?.e(view)
        return this
    }

    override fun setVolume(volume: Float): AdSession {
        // Out-of-range values and repeats return at once: with the stored volume at 1F,
        // setVolume(1.5F) and setVolume(1F) stop here, while setVolume(0.5F) continues. Before
        // skipAd the value is neither stored nor sent.
        if (volume !in 0F..1F || this.volume == volume) return this
        if (isMediaEventLoaded) {
            this.volume = volume
            adEvents?.p(volume)
            deactivateOmid()
        }
        return this
    }

    override fun isFinished(): Boolean {
        return hasStarted
    }

    override fun onPlayerStateChanged(playerState: PlayerState) {
        // Each PlayerState maps to the zu.c_2 constant of the same name.
        adEvents?.k(
            when (playerState) {
                PlayerState.MINIMIZED -> zu.c_2.MINIMIZED
                PlayerState.COLLAPSED -> zu.c_2.COLLAPSED
                PlayerState.NORMAL -> zu.c_2.NORMAL
                PlayerState.EXPANDED -> zu.c_2.EXPANDED
                PlayerState.FULLSCREEN -> zu.c_2.FULLSCREEN
            }
        )
    }

    override fun pause() {
        adEvents?.j()
        deactivateOmid()
    }

    override fun resume() {
        adEvents?.l()
        deactivateOmid()
    }
}

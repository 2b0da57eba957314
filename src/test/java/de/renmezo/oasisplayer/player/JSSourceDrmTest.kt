package de.renmezo.oasisplayer.player

import androidx.test.core.app.ApplicationProvider
import de.renmezo.oasisplayer.error.OasisError
import de.renmezo.oasisplayer.json.JsonFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.BasePlayerListener

/** The player's source JSON: which DRM system is used, which licence address counts, and a DRM source without one. */
@RunWith(RobolectricTestRunner::class)
class JSSourceDrmTest {

    private fun decode(json: String) = JsonFactory.json().decodeFromString(JSSource.serializer(), json)

    @Test
    fun licenceAddressAndDrmSystemAreReadAsThePlayerNeedsThem() {
        val source = decode(
            """{"url":"https://cdn/x.mpd","mimetype":"application/dash+xml","drm":{
               "widevine":{"licenseAcquisitionUrl":"https://lic/w","token":"t"},
               "playready":{"licenseUrl":"https://lic/p","licenseAcquisitionUrl":"https://lic/other"}}}"""
        )
        val drm = source.drm!!
        // licenseAcquisitionUrl stands in for a missing licenseUrl; where both are given, licenseUrl wins
        assertEquals("https://lic/w", drm.widevine!!.licenseUrl)
        assertEquals("https://lic/p", drm.playready!!.licenseUrl)
        // Widevine is preferred over PlayReady, and its container is the one used
        assertEquals(DrmType.WIDEVINE, DrmType.fromDrm(drm))
        assertEquals(drm.widevine, drm.container)
        assertEquals(DrmType.PLAYREADY, DrmType.fromDrm(drm.copy(widevine = null)))
        assertEquals(DrmType.CLEAR, DrmType.fromDrm(null))
        assertEquals(DrmType.UNKNOWN, DrmType.fromDrm(JSSource.Drm()))
        // written back only as licenseUrl
        val written = JsonFactory.json().encodeToString(JSSource.serializer(), source)
        assertTrue(written.contains("\"licenseUrl\":\"https://lic/w\""))
        assertFalse(written.contains("licenseAcquisitionUrl"))
    }

    @Test
    fun drmSourceWithoutLicenceAddressFailsAsMissingLicenseUrl() {
        val factory = PlayerMediaSourceFactory(object : BasePlayerListener() {}, ApplicationProvider.getApplicationContext())
        val source = decode("""{"url":"https://cdn/x.mpd","mimetype":"application/dash+xml","drm":{"widevine":{"token":"t"}}}""")
        try {
            factory.createMediaSource2(source)
            fail("a DRM source without licence URL must not be played")
        } catch (e: OasisError) {
            assertEquals("MISSING_LICENSE_URL", e.code)
        }
    }
}

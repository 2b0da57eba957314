/*
 * Builds NielsenEvent objects through their factory methods and reads the metadata JSON that
 * buildMetadata returns. The checks cover VOD content, live content and ads, and show that a stop
 * event gives no metadata while a play event still has channel info.
 */
package nielsen

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Nielsen load-metadata JSON: content and ad layouts, the live rules, and which events carry none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NielsenEventTest {

    @Test
    fun contentMetadataStripsTitlesAndKeepsVodOnlyFieldsOffLive() {
        // The episode "Ep/\"1\"" loses its slash and quotes and becomes "Ep1". The title joins
        // clip id, show and episode with "|".
        val vod = NielsenEvent.createContentEvent("clip1", "Show", "Ep/\"1\"", "42", "http://d", "Brand", "pm1", "agof")
            .buildMetadata()!!
        assertEquals("clip1|Show|Ep1", vod.getString("title"))
        assertEquals("clip1", vod.getString("assetid"))
        // Each nol_cN value starts with "pN,". For example, nol_c9 holds "p9," followed by the
        // show and episode joined by "|".
        assertEquals("p9,Show|Ep1", vod.getString("nol_c9"))
        assertEquals("p15,pm1", vod.getString("nol_c15"))
        // nol_c18 is "N" for this VOD event and "Y" for the live one below.
        assertEquals("p18,N", vod.getString("nol_c18"))

        val live = NielsenEvent.createLiveContentEvent("Brand", "ls1", "agofLive", "pm1").buildMetadata()!!
        // Live content gets the fixed length "86400", and it has no nol_c15 even though "pm1" was
        // passed.
        assertEquals("86400", live.getString("length"))
        assertEquals("p18,Y", live.getString("nol_c18"))
        assertFalse(live.has("nol_c15"))
    }

    @Test
    fun adMetadataTakesItsTypeFromTheRollAndOtherActionsCarryNone() {
        val ad = NielsenEvent.createAdEvent("clip1", "Show", "Ep", "15", "Pub", "pm1", "agof", "MidRoll", "ad7", false)
            .buildMetadata()!!
        // The roll "MidRoll" is lowercased into type "midroll" and is also sent unchanged in
        // nol_c4. The ad id "ad7" goes to nol_c1.
        assertEquals("midroll", ad.getString("type"))
        assertEquals("p1,ad7", ad.getString("nol_c1"))
        assertEquals("p4,MidRoll", ad.getString("nol_c4"))
        // The roll "bumper" gives type "other", and a null ad id leaves nol_c1 out altogether.
        val other = NielsenEvent.createAdEvent(null, "Show", null, "15", null, null, null, "bumper", null, true)
        assertEquals("other", other.buildMetadata()!!.getString("type"))
        assertFalse(other.buildMetadata()!!.has("nol_c1"))

        // A stop event has no load metadata, while a play event puts the app id as channelName in
        // its channel info.
        assertNull(NielsenEvent.createStopEvent(false).buildMetadata())
        assertEquals("appid", NielsenEvent.createPlayEvent("appid", false).getChannelInfo().getString("channelName"))
    }
}

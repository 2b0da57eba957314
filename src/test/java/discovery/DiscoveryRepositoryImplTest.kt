/*
 * Each case builds DiscoveryRepositoryImpl over a fake ConfigRepository that only exposes fixed
 * settings, plus a SportsHomeToggle fixed to one answer. It then reads getDiscoveryItems from
 * three items: a known type with a colour, a sports item without one, and a COOKING item the
 * repository drops.
 */
package discovery

import app.catalog2.VibrantColor
import result.Result2
import config2.ConfigRepository
import config.model.AppConfig
import de.ixviren.config.service.SettingJson
import de.ixviren.config.service.SettingJson.DiscoveryItemJson
import de.ixviren.config.service.SettingJson.DiscoveryJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The discover page's categories come from the config service's settings: unknown types are left
 * out, sports only while the sports home is switched on, a missing colour becomes the default one;
 * no settings give null, a discovery block without items an empty list.
 */
class DiscoveryRepositoryImplTest {
    private class Settings(override val settings: SettingJson?) : ConfigRepository {
        /**
         * Throws, so a case fails if the repository fetches settings instead of reading the
         * exposed ones.
         */
        override suspend fun fetchSettings(): Result2<AppConfig> = throw UnsupportedOperationException()
    }

    private val items = listOf(
        DiscoveryItemJson(path = "/serien", title = "Serien", accentColor = "#112233", type = "SERIES"),
        DiscoveryItemJson(path = "/sport", title = "Sport", accentColor = null, type = "SPORTS"),
        DiscoveryItemJson(path = "/kochen", title = "Kochen", accentColor = "#445566", type = "COOKING"),
    )

    private fun repository(settings: SettingJson?, sportsHome: Boolean) =
        DiscoveryRepositoryImpl(Settings(settings), SportsHomeToggle { sportsHome })

    @Test
    fun categoriesOfKnownTypesArriveWithTheirColours() {
        val discovered = repository(SettingJson(discovery = DiscoveryJson(items)), sportsHome = true).getDiscoveryItems()!!

        // COOKING is gone and the remaining items keep their order.
        assertEquals(listOf(DiscoveryType.SERIES, DiscoveryType.SPORTS), discovered.map { it.type })
        assertEquals(VibrantColor("#112233"), discovered[0].color)
        // The sports item's null accentColor becomes VibrantColor.default.
        assertEquals(VibrantColor.default, discovered[1].color)
    }

    @Test
    fun sportsStayOutWhileTheSportsHomeIsOff() {
        val discovered = repository(SettingJson(discovery = DiscoveryJson(items)), sportsHome = false).getDiscoveryItems()!!

        // The toggle filters sports out and COOKING is dropped as before, leaving only the series
        // path.
        assertEquals(listOf("/serien"), discovered.map { it.path })
    }

    @Test
    fun missingSettingsGiveNothingAndMissingItemsAnEmptyList() {
        assertNull(repository(null, sportsHome = true).getDiscoveryItems())
        // A SettingJson built without a discovery block also gives null, unlike a block whose item
        // list is null, which gives an empty list.
        assertNull(repository(SettingJson(), sportsHome = true).getDiscoveryItems())
        assertEquals(emptyList<DiscoveryItem>(), repository(SettingJson(discovery = DiscoveryJson(null)), sportsHome = true).getDiscoveryItems())
    }
}

package app.tracking.screen

import app.analytics.BaseScreenEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Screen views turned into the static audience measurement's events. */
class ScreenMapperTest {
    private class Screen(name: String, vararg props: Pair<String, Any?>) : BaseScreenEvent(name) {
        init { props.forEach { (k, v) -> addProperty(k, v) } }
    }

    private val mapper = ScreenMapper()
    private fun key(name: String) = mapper.fromScreen(Screen(name)).agofKey

    @Test
    fun theKeyFollowsTheScreenNameAndTheAssetFallsBackToTheLivestream() {
        val movie = mapper.fromScreen(Screen("Movie Detail", "assetId" to "m-1", "livestreamId" to "l-1"))
        assertEquals("Movie Detail", movie.screenName)
        assertEquals("m-1", movie.assetId)
        assertEquals(key("Series Detail"), movie.agofKey)
        assertNotEquals(key("Home"), movie.agofKey)
        assertEquals("l-1", mapper.fromScreen(Screen("Live TV Detail", "livestreamId" to "l-1")).assetId)
        assertEquals("video-player-agof-code", key("Live TV Detail"))
        // A missing or non-text id is no asset; the feed tabs have no key; an unknown screen gets the settings key.
        assertEquals("no_asset_id", mapper.fromScreen(Screen("Home", "assetId" to 42)).assetId)
        assertEquals("", key("For You"))
        assertEquals(key("Settings"), key("Somewhere new"))
    }
}

/*
 * Checks which intents SearchIntentHandler takes. handleIntent's boolean says whether it took the
 * intent. The queries it emits are read from a test observer on recognisedQuery.
 */
package de.ixviren.mobile.app.search.voicesearch

import android.app.Application
import android.app.SearchManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application stands in for MobileApplication, so the app's own start-up does not run in
 * these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchIntentHandlerTest {

    private val handler = SearchIntentHandler()
    /**
     * Subscribed when the test instance is built, before any intent is handled, so it records
     * every query emitted.
     */
    private val queries = handler.recognisedQuery.test()

    @Test
    fun searchIntentWithQueryEmitsTheQuery() {
        val handled = handler.handleIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "krimi"))

        assertTrue(handled)
        assertEquals(listOf("krimi"), queries.values())
    }

    @Test
    fun searchIntentWithoutQueryIsNotRecognised() {
        assertFalse(handler.handleIntent(Intent(Intent.ACTION_SEARCH)))
        assertEquals(emptyList<String>(), queries.values())
    }

    @Test
    fun otherActionIsNotRecognised() {
        // The QUERY extra alone is not enough: the action must be ACTION_SEARCH.
        assertFalse(handler.handleIntent(Intent(Intent.ACTION_VIEW).putExtra(SearchManager.QUERY, "krimi")))
        assertEquals(emptyList<String>(), queries.values())
    }
}

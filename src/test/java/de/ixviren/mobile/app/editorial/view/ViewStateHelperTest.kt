/*
 * Calls ViewStateHelper.saveState with no previous state, a new LinearLayoutManager and extras
 * holding 7 under "saved_position", and checks that the returned Bundle keeps the extras' 7 under
 * that key.
 */
package de.ixviren.mobile.app.editorial.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewStateHelperTest {

    @Test
    fun extraParamsAreMergedLastAndWinOverTheSavedPosition() {
        val layoutManager = LinearLayoutManager(RuntimeEnvironment.getApplication())
        val extras = Bundle().apply { putInt("saved_position", 7) }

        val state = ViewStateHelper.saveState(null, layoutManager, extras) as Bundle

        assertEquals(7, state.getInt("saved_position"))
    }
}

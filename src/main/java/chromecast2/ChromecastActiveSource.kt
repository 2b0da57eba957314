/*
 * Declares a single method that returns a stream of Boolean active-state values.
 */
package chromecast2

import kotlinx.coroutines.flow.Flow

interface ChromecastActiveSource {
    fun observeActive(): Flow<Boolean>
}

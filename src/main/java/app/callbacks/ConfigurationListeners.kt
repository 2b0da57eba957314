package app.callbacks

import android.content.res.Configuration
import androidx.core.util.Consumer

/**
 * Lets callers subscribe to and unsubscribe from Configuration values delivered to a
 * Consumer.
 */
interface ConfigurationListeners {

    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)

    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}

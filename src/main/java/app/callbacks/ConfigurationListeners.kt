package app.callbacks

import android.content.res.Configuration
import app.pool2.ValueListener

/**
 * Lets callers subscribe to and unsubscribe from Configuration values delivered to a
 * ValueListener.
 */
interface ConfigurationListeners {

    fun addOnConfigurationChangedListener(listener: ValueListener<Configuration>)

    fun removeOnConfigurationChangedListener(listener: ValueListener<Configuration>)
}

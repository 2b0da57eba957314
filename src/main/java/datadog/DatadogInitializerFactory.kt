/*
 * Builds a DatadogSdkInitializer for a context and config, exposed only as SdkInitializer.
 */
package datadog

import android.content.Context

class DatadogInitializerFactory {
    @Suppress("DoNotDirectlyInstantiateInFactory")
    fun create(
        context: Context,
        config: DatadogConfig,
    ): SdkInitializer = DatadogSdkInitializer(context, config)
}

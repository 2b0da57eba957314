/*
 * Keeps one DefaultHttpDataSource.Factory, configured through chainable setters, and wraps every
 * source it creates in a DataSourceWrapper.
 */
package ads.player

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

/**
 * A [DataSource.Factory] that produces [DataSourceWrapper] instances backed by [DefaultHttpDataSource].
 */
internal class HttpDataSourceFactory : DataSource.Factory {
    private val factory = DefaultHttpDataSource.Factory()

    /**
     * Returns this so the setters chain; new values apply only to sources created afterwards.
     */
    fun setTimeouts(readTimeoutMs: Int, connectTimeoutMs: Int): HttpDataSourceFactory {
        factory.apply {
            setReadTimeoutMs(readTimeoutMs)
            setConnectTimeoutMs(connectTimeoutMs)
        }
        return this
    }

    fun setUserAgent(userAgent: String): HttpDataSourceFactory {
        factory.setUserAgent(userAgent)
        return this
    }

    /**
     * Each call makes a new HTTP source from the factory's settings at that moment.
     */
    override fun createDataSource(): DataSource {
        val dataSource = factory.createDataSource()
        return DataSourceWrapper(dataSource)
    }
}

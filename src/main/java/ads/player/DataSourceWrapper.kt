/*
 * Adapts a DefaultHttpDataSource to the DataSource interface by forwarding every call unchanged,
 * so callers see only the DataSource type while the HTTP source does all the work.
 */
package ads.player

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.TransferListener

internal class DataSourceWrapper(
    private val dataSource: DefaultHttpDataSource,
) : DataSource {

    override fun addTransferListener(transferListener: TransferListener) {
        dataSource.addTransferListener(transferListener)
    }

    /**
     * The length the HTTP source reports for the requested spec is passed back unchanged.
     */
    override fun open(dataSpec: DataSpec): Long {
        return dataSource.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return dataSource.read(buffer, offset, readLength)
    }

    override fun getUri(): Uri? {
        return dataSource.uri
    }

    /**
     * Closing goes straight to the wrapped source, which stays reusable for a later open.
     */
    override fun close() {
        dataSource.close()
    }
}

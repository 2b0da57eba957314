/*
 * Receives the result of a cache read: loaded content on success, or a failure with no details.
 */
package storage

import datastore.DataStoreContent

interface DataStoreCallback<T> {

    /**
     * Success callback
     */
    fun onLoaded(dataStoreContent: DataStoreContent<T>)

    /**
     * Failure callback
     */
    fun onFailure()
}

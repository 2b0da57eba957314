/*
 * Sealed outcome of creating a MetadataClient: either the client, or a message with an optional
 * cause.
 */
package de.ixviren.interactivity.eve

import metadata.MetadataClient

sealed class MetadataClientResult {
    data class Error(val message: String, val cause: Exception?) :
        MetadataClientResult()
    data class Success(val client: MetadataClient) : MetadataClientResult()
}

/*
 * Sealed outcome of creating a VotingClient: the client, or a message with an optional cause.
 */
package de.ixviren.interactivity.eve

import voting2.VotingClient

sealed class VotingClientResult {
    data class Error(val message: String, val cause: Exception?) :
        VotingClientResult()
    data class Success(val client: VotingClient) : VotingClientResult()
}

/*
 * Builds setup and client-creation results, logging each outcome as it builds it. Failure helpers
 * log the exception, which defaults to null, at error level and wrap it. Success helpers log an
 * info line. EveSetupResult uses a success flag with a nullable exception. The client results use
 * sealed Success and Error types, and each Error message matches the logged text.
 */
package de.ixviren.interactivity.eve

import logging.Logger
import metadata.MetadataClient
import voting2.VotingClient

fun eveSetupFailure(e: Exception? = null): EveSetupResult {
    Logger.e(e, "Eve API setup failed")
    return EveSetupResult(false, e)
}

fun eveSetupSuccess(): EveSetupResult {
    Logger.info("Eve API successfully created")
    return EveSetupResult(true, null)
}

fun metadataClientFailure(e: Exception? = null): MetadataClientResult {
    Logger.e(e, "MetadataClient creation failed")
    return MetadataClientResult.Error("MetadataClient creation failed", e)
}

fun metadataClientSuccess(client: MetadataClient): MetadataClientResult {
    Logger.info("MetadataClient successfully created")
    return MetadataClientResult.Success(client)
}

fun votingClientFailure(e: Exception? = null): VotingClientResult {
    Logger.e(e, "VotingClient creation failed")
    return VotingClientResult.Error("VotingClient creation failed", e)
}

fun votingClientSuccess(client: VotingClient): VotingClientResult {
    Logger.info("VotingClient successfully created")
    return VotingClientResult.Success(client)
}

/*
 * Sealed hierarchy of errors the Eve client reports, so a when over it can be exhaustive.
 * EveMessageException carries only a given message that may be null; each other subtype has a
 * fixed message and a cause.
 */
package de.ixviren.interactivity.eve

sealed class EveException(message: String?, cause: Throwable?) : Exception(message, cause) {

    class VotingClientCreationException(cause: Throwable) :
        EveException("Unable to create VotingClient", cause)

    class EveMessageException(message: String?) :
        EveException(message, null)

    class UnknownEveException(cause: Throwable) : EveException("Unknown exception", cause)

    class VoteSendException(cause: Throwable) : EveException("Unable to send de.ixviren.interactivity.eve.model.Vote", cause)
}

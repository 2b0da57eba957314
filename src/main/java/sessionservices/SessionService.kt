package sessionservices

/** The user session service that HomeActivity is injected with; nothing of it is called yet. */
interface SessionService

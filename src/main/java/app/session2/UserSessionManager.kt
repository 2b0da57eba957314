package app.session2

/** The signed-in user's session under the name its callers import; the type is [UserManager]. */
typealias UserSessionManager = UserManager

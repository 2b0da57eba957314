/*
 * Lets an exception carry an error code, which Throwable.errorCodeOf reads back.
 */
package app.nonfatal

interface ErrorCoded {
    val errorCode: String
}

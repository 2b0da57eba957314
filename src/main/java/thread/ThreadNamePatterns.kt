/*
 * Matches a space, colon, dot or comma, so NamedRunnable turns "Upload: v1.2" into "upload__v1_2".
 */
package thread

internal val threadNamePattern = Regex("[ :.,]")

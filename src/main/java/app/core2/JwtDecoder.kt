/*
 * Decodes a JWT payload into the given class, or returns null when decoding fails.
 */
package app.core2

interface JwtDecoder {
    fun <T> decodeJwt(jwt: String, clazz: Class<T>): T?
}

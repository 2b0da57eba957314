/*
 * Lets callers create a NonceLoader for a consent flag behind an interface.
 */
package pal

interface LoaderFactory2 {
    fun createLoader(hasConsent: Boolean): NonceLoader
}

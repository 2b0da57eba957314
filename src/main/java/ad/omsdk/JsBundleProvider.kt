/*
 * Source of the JS bundle text that OmidAdSession needs before it builds a session.
 */
package ad.omsdk

interface JsBundleProvider {
    suspend fun loadJsBundle(): String
}

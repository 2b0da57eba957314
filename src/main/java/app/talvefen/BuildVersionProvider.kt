/*
 * Yes/no capability check that the encryption scheme resolver consults before choosing CBCS.
 */
package app.talvefen

interface BuildVersionProvider {
    fun isSupported(): Boolean
}

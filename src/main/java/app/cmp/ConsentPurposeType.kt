/*
 * Gives consent purposes numeric ids; StoragePurposeConsent uses id 1.
 */
package app.cmp

enum class ConsentPurposeType(val id: Int) {
    StoragePurposeConsent(1)
}

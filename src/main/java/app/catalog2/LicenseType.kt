/*
 * Lists the four license kinds a Movie can hold in its licenses set.
 */
package app.catalog2

enum class LicenseType {
    AVOD,
    SVOD,
    FVOD,
    RVOD,
}

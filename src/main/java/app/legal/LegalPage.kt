/*
 * Seven named legal pages, declared as plain constants without properties.
 */
package app.legal

enum class LegalPage {

    IMPRINT,

    DATA_PROTECTION,

    TERMS_OF_USE,

    LICENCES,

    ACCESSIBILITY,

    TRANSPARENCY_NOTICES,

    COOKIE_NOTICES;
}

package legal

/**
 * The legal documents that the app loads from the content API; each has its own page path
 * (LegalPageRepository.pathFor).
 */
enum class LegalDocumentType {
    IMPRINT,
    TERMS_OF_USE,
    DATA_PROTECTION,
    ACCESSIBILITY,
    CMP,
    DATA_PROTECTION_NEW,
    TRANSPARENCY_NOTICES,
    COOKIE_NOTICES,
}

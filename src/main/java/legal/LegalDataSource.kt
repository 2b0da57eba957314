package legal

import result.Result2

/** Loads a legal document's content (HTML text) for the legal pages. */
interface LegalDataSource {
    suspend fun fetchPage(page: LegalDocumentType): Result2<String>
}

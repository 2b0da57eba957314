package action

/** The detail pages the player's info sheet opens (InfoSheetMapper). */
object AssetDetailsTarget {
    sealed interface Target {
        data class MovieTarget(val id: String) : Target
        data class SeriesTarget(val id: String) : Target
        data class CompilationTarget(val id: String) : Target
        data class BrandTarget(val path: String) : Target
    }
}

package adapter

/**
 * The response models that the adapters of package adapter read into CompilationData.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class CompilationData {
    /** The Compilation branch of the ExtraItemParent fragment (SeriesEpisodeAdapter). */
    data class Compilation(
        val typename: String,
        val path: String?,
        val id: String,
        val image: AdLayoutContent.ImageColors?,
        val ageRating: ExtraItemParent.TypenameWithRating?,
        val titleImage: CompilationFragment.TitleImage?,
        val stillImage: ExtraItemParent.Thumbnail?,
        val title: String,
        val genres: List<ExtraItemParent.Name?>,
    )
    /** The Compilation branch of the ClipItemParent fragment (CompilationResponseAdapter). */
    data class Compilation2(
        val typename: String,
        val path: String?,
        val id: String,
        val image: ColorTrackingModel.AccentVibrantData?,
        val ageRating: Branding.TypedRating?,
        val titleImage: AdEventController.UrlHolder?,
        val stillImage: Branding.PosterUrl?,
        val title: String,
        val genres: List<AdEventController.NameBoxPlain?>,
    )
}

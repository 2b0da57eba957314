package adapter

/**
 * The response models that the adapters of package adapter read into ContentData.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class ContentData {
    data class TitleSummary(
        val typename: String?,
        val path: String?,
        val id: String?,
        val image: ColorTrackingModel.AccentVibrantPairData?,
        val titleImage: Branding.ProfileImage?,
        val stillImage: MediaItemEpisode.LogoColors?,
        val title: String?,
    )
}

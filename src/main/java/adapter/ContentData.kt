package adapter

/**
 * The response models that the adapters of package adapter read into ContentData.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class ContentData {
    data class TitleSummary(
        val typename: String,
        val path: String?,
        val id: String,
        val image: ColorTrackingModel.AccentVibrantPairData?,
        val titleImage: Branding.ProfileImage?,
        val stillImage: MediaItemEpisode.LogoColors?,
        val title: String,
    )
    data class Series(
        val typename: String,
        val path: String?,
        val id: String,
        val image: Branding.AccentColor?,
        val ageRating: TypenameAgeRating?,
        val titleImage: AdEventController.UrlBox?,
        val stillImage: Branding.UrlOnly?,
        val title: String,
        val genres: List<AdEventController.NameWrapper?>,
        val cast: List<Branding.Title2?>?,
    )
}

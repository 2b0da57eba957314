package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize

/** The page that a link resolves to when it names the watch assistant's selection: its id is the page's path. */
@Parcelize
data class WatchAssistantSelection(
    override val id: String,
    override val brands: List<Brand>? = null,
    override val descriptions: List<Title>? = null,
    override val genres: List<Genre>? = null,
    override val titles: List<Title>? = null,
    override val ageRating: AgeRating? = null,
    override val images: List<Image>? = null,
) : ClipInfo, Parcelable

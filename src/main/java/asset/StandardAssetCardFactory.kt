package asset

import app.catalog2.Compilation
import app.catalog2.Movie
import app.catalog2.Series

/**
 * Factory, which provides data related to a {@link StandardAssetCard} object.
 */
interface StandardAssetCardFactory {

    /**
     * Creates data related to assets from a {@link Compilation} entity.
     *
     * @param compilation source entity for data
     * @param onClick Action to be executed if the element is clicked
     * @return combined data from the given entity
     */
    fun createFromCompilation(
        compilation: Compilation,
        onClick: () -> Unit
    ): StandardAssetCardUiModel

    /**
     * Creates data related to assets from a {@link Series} entity.
     *
     * @param series source entity for data
     * @param onClick Action to be executed if the element is clicked
     * @return combined data from the given entity
     */
    fun createFromSeries(
        series: Series,
        onClick: () -> Unit
    ): StandardAssetCardUiModel

    /**
     * Creates data related to assets from a {@link Movie} entity.
     *
     * @param movie source entity for data
     * @param onClick Action to be executed if the element is clicked
     * @return combined data from the given entity
     */
    fun createFromMovie(
        movie: Movie,
        onClick: () -> Unit
    ): StandardAssetCardUiModel
}

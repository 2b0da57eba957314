package usecases

import app.catalog2.Genre

/**
 * The genres the live page's genre filter offers (GenreFilterViewModel invokes it when the filter sheet opens).
 */
fun interface GetGenresUseCase {
    suspend operator fun invoke(): Result<List<Genre>>
}

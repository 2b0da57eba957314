package genremodel

/**
 * The legacy genre grid's view model: the covers of a genre page by its path, paged as a legacy grid
 * pages them — what the path grid's view model (brand pages) does, under the name the genre grid imports.
 */
typealias GenreViewModel = app.brand2.PathGridViewModel

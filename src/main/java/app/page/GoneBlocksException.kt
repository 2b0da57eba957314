package app.page

/**
 * Thrown when a page is rendered but all its blocks result in a Gone ViewState.
 */
class GoneBlocksException : IllegalStateException("All blocks are set to GONE, page can't be rendered")

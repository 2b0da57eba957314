package app.page

/** An action a page's block hands to its view model (PageViewModel.onAction). */
interface BlockAction

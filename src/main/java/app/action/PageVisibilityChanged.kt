package app.action

import app.page.BlockAction

/** The page's blocks are told that the page became [visible] or hidden. */
data class PageVisibilityChanged(val visible: Boolean) : BlockAction

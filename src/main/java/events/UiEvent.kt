package events

import app.page.NavigationAction

/**
 * An event that a block's view raises for its page (the channel block's clicks: EPG card, favourites,
 * login), handed to the page's block observer.
 */
interface UiEvent : NavigationAction

package tracking

import app.analytics.BaseScreenEvent

/**
 * Screen view of a page, tracked under the page's name.
 */
class PageViewEvent(pageName: String) : BaseScreenEvent(pageName)

/*
 * Public JoynError carrying nothing but the Throwable given as its cause.
 */
package de.ixviren.domain.page

import de.ixviren.foundation.result.JoynError

class PageNotFoundError(
    override val cause: Throwable,
) : JoynError

/*
 * Interface that types the info teaser without adding members beyond ComposableContent.
 */
package genres

import de.ixviren.foundation.ui.ComposableContent

interface GenresInfoTeaser : ComposableContent

/*
 * Pairs a content item's details with an optional resume position.
 */
package asset

import app.catalog2.Content
import app.catalog2.ResumePosition

data class PlayableCardInputData(val asset: Content.ContentDetails, val resumePosition: ResumePosition?)

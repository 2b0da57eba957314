/*
 * Declares a shorter local name for the catalog EPG repository type.
 */
package primetime

import app.catalog.EpgRepository

typealias EpgEventsRepositoryAlias = EpgRepository

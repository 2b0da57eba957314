/*
 * Adds a check for TCF-category consent entries that ignores case, so "TCF" and "tcf" both match.
 */
package app.cmp

import app.cmp.CmpModel.ConsentData

fun ConsentData.isTcfType() = categorySlug.equals("tcf", ignoreCase = true)

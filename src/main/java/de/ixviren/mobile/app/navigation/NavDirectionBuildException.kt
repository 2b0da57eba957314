/*
 * Important non-fatal report naming the directions that could not be built and the origin id. A
 * missing resource name is printed as null.
 */
package de.ixviren.mobile.app.navigation

import app.nonfatal.NonFatalReport

internal class NavDirectionBuildException(
    destinationId: Int?,
    navDirection: String,
    destinationIdResourceName: String? = null,
) : NonFatalReport.ImportantReport(
    message = "Can't build NavDirection[$navDirection] from destinationId[$destinationId], " +
        "destinationIdResourceName = $destinationIdResourceName",
)

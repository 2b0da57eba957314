/*
 * Defines an important non-fatal report naming the asset whose compilation is missing.
 */
package app.mapper4

import app.nonfatal.NonFatalReport

internal class CompilationMissingException(assetId: String) :
    NonFatalReport.ImportantReport("Compilation missing for asset[$assetId]")

package block.impression

/** The important non-fatal report of a block page, under the name its callers use. */
internal typealias TrackerException = CompilationAdapter

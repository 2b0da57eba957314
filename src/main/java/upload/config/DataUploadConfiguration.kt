/*
 * Derives upload intervals from one frequency step, plus a batch cap per job.
 */
package upload.config

import core.UploadFrequency

/**
 * The configuration of the data upload operations.
 */
internal data class DataUploadConfiguration(
    private val frequency: UploadFrequency,
    val maxBatchesPerUploadJob: Int
) {
    val interval = frequency.stepMs()
    /**
     * With a step of 1000: min 5000, max 10000.
     */
    val maxInterval = 10 * frequency.stepMs()
    val minInterval = 5 * frequency.stepMs()

    companion object
}

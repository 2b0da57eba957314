/*
 * Exposes one compile-time string constant through a singleton object, so no instance is needed.
 */
package com.velririx.commons.resources

object TestUrls {
    const val testConfigId = "mds20_live_moat_conviva_psf"
}

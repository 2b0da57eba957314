/*
 * Kept from code shrinking: turns an object into a VideoSource and may throw MdsError.
 */
package com.velririx.commons;

import android.support.annotation.Keep;

import com.velririx.commons.models.input.VideoSource;

@Keep
public interface VideoSourceConvertible {

    VideoSource convertToVideoSource() throws MdsError;

}

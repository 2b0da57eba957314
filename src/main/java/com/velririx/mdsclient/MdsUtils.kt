/*
 * Shared constants, plus helpers that hash a string to lowercase hex SHA-1 and flatten an object's
 * Gson fields into a string map.
 */
package com.velririx.mdsclient

import com.velririx.commons.models.input.DrmContainer
import com.velririx.commons.models.input.VideoProtocol
import com.velririx.mdsclient.vas20.Mds20VideoProtocol
import com.google.gson.Gson
import com.google.gson.JsonElement

import logging.Logger

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashMap

import kotlin.experimental.and

val NON_DRM_KEY = "clear"

val PREFERRED_PROTOCOLS = listOf(VideoProtocol.DASH, VideoProtocol.HLS, VideoProtocol.SMOOTH_STREAMING, VideoProtocol.MP4)

val PREFERRED_DRM_CONTAINERS = listOf(DrmContainer.DrmType.WIDEVINE, DrmContainer.DrmType.PLAYREADY)

val PREFERRED_PROTOCOLS_VAS20 = listOf(Mds20VideoProtocol.DASH_WIDEVINE, Mds20VideoProtocol.DASH_CLEAR, Mds20VideoProtocol.DASH_PLAYREADY,
        Mds20VideoProtocol.SMOOTH_PLAYREADY, Mds20VideoProtocol.HLS, Mds20VideoProtocol.MP4)

@Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
private fun calculateSha1Hash(inToHash: String): String {
    val digest = MessageDigest.getInstance("SHA-1")
    val hashBytes = inToHash.toByteArray(charset("UTF-8"))
    digest.update(hashBytes, 0, hashBytes.size)
    val inData = digest.digest()
    // A SHA-1 digest is 20 bytes, so the result has 40 hex characters.
    return convertToHex(inData)
}

private fun convertToHex(inData: ByteArray): String {
    val buf = StringBuilder()
    for (b in inData) {
        // Masking after the shift drops sign-extension bits, so a negative byte such as 0xAF still
        // gives high nibble 10, digit 'a'.
        var halfByte = b.toInt().ushr(4) and 0x0F
        var two_halfs = 0
        // The loop runs exactly twice (two_halfs 0, then 1): the high nibble first, then the low
        // one, so 0x3F becomes "3f".
        do {
            buf.append(if (halfByte in 0..9) ('0' + halfByte).toChar() else ('a' + (halfByte - 10)).toChar())
            halfByte = (b and 0x0F).toInt()
        } while (two_halfs++ < 1)
    }

    return buf.toString()
}

fun createQueryMap(`object`: Any): Map<String, String> {
    val eventJsonObject: JsonElement = Gson().toJsonTree(`object`, `object`::class.java)
    val entrySet = eventJsonObject.asJsonObject.entrySet()
    val queryMap = LinkedHashMap<String, String>(entrySet.size)
    for ((key, value) in entrySet) {
        // asString needs a primitive value. Gson omits null fields by default, and insertion order
        // is kept: a=1, b="x" gives {a="1", b="x"}.
        queryMap[key] = value.asString
    }
    return queryMap
}

internal fun sha1(string: String): String {
    // Both checked exceptions are caught, so callers get an empty string instead of an exception.
    return try {
        calculateSha1Hash(string)
    } catch (e: NoSuchAlgorithmException) {
        Logger.d(e)
        ""
    } catch (e: UnsupportedEncodingException) {
        Logger.d(e)
        ""
    }

}

// Part of the stand-ins (no outside counterpart): the signature that the Gigya stand-in hands out
// with a signed-in account, and that the promotions stub server checks. HMAC-SHA1 of
// "<timestamp>_<uid>" under the secret of gigya_account.json, Base64 encoded.
package com.calrobex.stubs

import com.google.gson.JsonParser
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal object AccountSignature {
    private const val ACCOUNT_FILE = "/gigya_account.json"

    /** The whole gigya_account.json: {"secret": "...", "account": {...}} */
    val accountFile: String by lazy {
        AccountSignature::class.java.getResourceAsStream(ACCOUNT_FILE)?.bufferedReader()?.use { it.readText() }
            ?: throw IllegalStateException("$ACCOUNT_FILE is missing from the class path")
    }

    private val secret: String by lazy {
        JsonParser.parseString(accountFile).asJsonObject.get("secret").asString
    }

    fun sign(uid: String, timestamp: Long): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(Base64.getDecoder().decode(secret), "HmacSHA1"))
        return Base64.getEncoder().encodeToString(mac.doFinal("${timestamp}_$uid".toByteArray()))
    }

    fun isValid(uid: String?, signature: String?, timestamp: Long?): Boolean =
        !uid.isNullOrEmpty() && !signature.isNullOrEmpty() && timestamp != null &&
            sign(uid, timestamp) == signature
}

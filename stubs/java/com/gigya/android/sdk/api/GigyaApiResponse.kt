// Stand-in for the Gigya SDK's GigyaApiResponse: the JSON answer of an SDK request.
package com.gigya.android.sdk.api

import com.google.gson.JsonObject
import com.google.gson.JsonParser

class GigyaApiResponse(private val json: String) {
    private val fields: JsonObject = JsonParser.parseString(json).asJsonObject

    val statusCode: Int get() = fields.get("statusCode")?.asInt ?: 0

    val errorCode: Int get() = fields.get("errorCode")?.asInt ?: 0

    fun asJson(): String = json

    override fun toString(): String = json
}

/*
 * Gson request body with one field, serialized under the key "mail" and defaulting to empty.
 */
package com.bratanex.box.features.promotion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscribeToPromotionRequest(
    @SerializedName("mail")
    @Expose
    var mail: String? = ""
)

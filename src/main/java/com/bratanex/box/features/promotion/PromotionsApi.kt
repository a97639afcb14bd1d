/*
 * Retrofit interface with one POST call that subscribes to a promotion, sending uid, signature and
 * timestamp as headers.
 */
package com.bratanex.box.features.promotion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PromotionsApi {
    @POST(SUBSCRIBE_TO_PROMOTION)
    fun subscribeToPromotion(
        @Header(PARAM_HEADER_UID) uid: String,
        @Header(PARAM_HEADER_SIGNATURE) signatureID: String,
        @Header(PARAM_HEADER_SIGNATURE_TIMESTAMP) signatureTimeStamp: Long,
        @Path(PARAM_PROMOTION_ID) promotionID: String,
        @Body subscribeToPromotionRequest: SubscribeToPromotionRequest
    ): Call<Any>

    companion object {
        // The path is resolved against the Retrofit base URL, so promotionID "42" yields
        // promotions/42/subscribe. PARAM_PROMOTION_ID must equal the braced placeholder, or
        // Retrofit rejects the method.
        private const val SUBSCRIBE_TO_PROMOTION = "promotions/{promotionID}/subscribe"
        private const val PARAM_PROMOTION_ID = "promotionID"
        private const val PARAM_HEADER_SIGNATURE_TIMESTAMP = "signatureTimestamp"
        private const val PARAM_HEADER_SIGNATURE = "signature"
        private const val PARAM_HEADER_UID = "uid"
    }
}

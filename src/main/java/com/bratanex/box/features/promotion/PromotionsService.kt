/*
 * Lets a Retrofit instance be injected while callers depend only on the PromotionsApi interface.
 */
package com.bratanex.box.features.promotion

import javax.inject.Inject
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Delegates promotion calls to a Retrofit-created [PromotionsApi], built lazily on first use.
 */
internal class PromotionsService @Inject constructor(retrofit: Retrofit) : PromotionsApi {

    /**
     * retrofit.create runs on the first call, not at construction. The default lazy mode
     * synchronizes this, so only one proxy is built.
     */
    private val promotionsApi: PromotionsApi by lazy { retrofit.create(PromotionsApi::class.java) }

    override fun subscribeToPromotion(
        uid: String,
        signatureID: String,
        signatureTimeStamp: Long,
        promotionID: String,
        subscribeToPromotionRequest: SubscribeToPromotionRequest
    ): Call<Any> {
        // Returns the Call without executing it, so the caller decides whether to run it or
        // enqueue it.
        return promotionsApi.subscribeToPromotion(
            uid,
            signatureID,
            signatureTimeStamp,
            promotionID,
            subscribeToPromotionRequest
        )
    }
}

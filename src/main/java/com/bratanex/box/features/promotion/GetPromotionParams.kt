/*
 * Carries the id of the promotion to fetch.
 */
package com.bratanex.box.features.promotion

data class GetPromotionParams(val promotionID: String)

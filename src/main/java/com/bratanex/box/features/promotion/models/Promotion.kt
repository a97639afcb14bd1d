/*
 * Data holder for one promotion: its texts, date strings, image and terms links, and the list of
 * participants.
 */
package com.bratanex.box.features.promotion.models

import com.bratanex.box.features.participant.models.Participant

/**
 * Every String field defaults to an empty string; participants defaults to null.
 */
data class Promotion(
    val description: String? = "",
    val detailedTitle: String? = "",
    val endDate: String? = "",
    val id: String? = "",
    val imageUrl: String? = "",
    val participants: List<Participant>? = null,
    val shortTitle: String? = "",
    val startDate: String? = "",
    val termsAndConditionUrl: String? = "",
)

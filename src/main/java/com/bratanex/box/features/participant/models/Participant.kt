/*
 * Participant model with a single nullable gigyaId field that has a default value.
 */
package com.bratanex.box.features.participant.models

data class Participant(
    val gigyaId: String? = "",
)

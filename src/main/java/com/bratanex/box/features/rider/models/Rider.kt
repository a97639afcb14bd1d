package com.bratanex.box.features.rider.models

/**
 * All fields are nullable; isBratanex defaults to false and curiosities to an empty list.
 */
data class Rider (
    val category: String? = null,
    val country: String? = null,
    val id: String? = null,
    @JvmField val isBratanex: Boolean? = false,
    val name: String? = null,
    val statistics: RiderStatistics? = null,
    val team: String? = null,
    val curiosities: List<RiderCuriosity>? = listOf(),
    val imageUrl: String? = null,
    val raceNumberUrl: String? = null
)

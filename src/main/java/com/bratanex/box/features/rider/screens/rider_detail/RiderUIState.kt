/*
 * Holds the rider screen state; the view model replaces it whole on each emission.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.features.rider.models.Rider

data class RiderUIState(
    val isLoading: Boolean = false,
    val rider: Rider? = null,
    val error: String = ""
)

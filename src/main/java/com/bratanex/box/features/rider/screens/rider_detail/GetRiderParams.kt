/*
 * Wraps one rider ID string as a use-case parameter object.
 */
package com.bratanex.box.features.rider.screens.rider_detail

data class GetRiderParams(
    val riderID: String
)

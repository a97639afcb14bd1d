/*
 * Holds the flag list screen's loading flag, flag list and error text.
 */
package com.bratanex.box.features.flag

import com.bratanex.box.features.flag.models.Flag

data class GetFlagsUIState(
    val isLoading: Boolean = false,
    val flags: List<Flag>? = emptyList(),
    val error: String = ""
)

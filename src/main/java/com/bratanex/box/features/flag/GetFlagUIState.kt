/*
 * Holds one flag screen's loading flag, loaded flag and error text.
 */
package com.bratanex.box.features.flag

import com.bratanex.box.features.flag.models.Flag

data class GetFlagUIState(
    val isLoading: Boolean = false,
    val flag: Flag? = null,
    val error: String = ""
)

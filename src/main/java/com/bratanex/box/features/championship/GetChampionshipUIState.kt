/*
 * Holds the championship screen's state: a loading flag, the loaded championship if any, and error
 * text.
 */
package com.bratanex.box.features.championship

import com.bratanex.box.features.championship.models.Championship

data class GetChampionshipUIState(
    val isLoading: Boolean = false,
    val championship: Championship? = null,
    val error: String = ""
)

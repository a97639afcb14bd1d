package com.bratanex.box.features.news.screens.news_screen

import com.bratanex.box.features.news.models.New

/**
 * Holds the news screen state: loading flag, news list (null until set) and error text.
 */
data class NewsUIState(
    val isLoading: Boolean = false,
    val news: List<New>? = null,
    val error: String = ""
)

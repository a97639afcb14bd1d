/*
 * Immutable snapshot of the banner screen: loading flag, banners or error.
 */
package com.bratanex.box.features.news.screens.news_screen

import com.bratanex.box.features.banners.models.Banner

data class BannersUIState(
    val isLoading: Boolean = false,
    val banners: List<Banner>? = null,
    val error: String = "",
)

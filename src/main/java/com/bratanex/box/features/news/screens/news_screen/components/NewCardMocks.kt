package com.bratanex.box.features.news.screens.news_screen.components

import com.bratanex.box.features.news.models.New
import com.bratanex.box.features.news.models.mocks.getNewsMock

/**
 * Sample items for the NewCard previews, taken from the news mocks by their featured flag.
 */
internal val mockFeaturedNew: New = getNewsMock().first { it.featured == true }

internal val mockNotFeaturedNew: New = getNewsMock().first { it.featured != true }

/*
 * Provides a one-item banner list as sample data; its sections 1 and 2 equal the ids of CALENDAR
 * and CLASSIFICATION.
 */
package com.bratanex.box.features.banners.models.mocks

import com.bratanex.box.features.banners.models.Banner

val bannerMock = listOf(
    Banner(
        id = "a3pRPClkdweIyqFgGjAd",
        imageUrl = "https://storage.googleapis.com/example-bucket.appspot.com/banners%2F1692616546184.jpg",
        link = "https://google.com",
        sections = listOf(
            1, 2
        ),
        title = "new Banner 1"
    )
)

package com.bratanex.box.features.rider.components

import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.models.mocks.ridersMock

/**
 * Sample objects for the previews of this package.
 */
object PreviewObjectsInCosmetics {
    val Rider: Rider = ridersMock.first()
}

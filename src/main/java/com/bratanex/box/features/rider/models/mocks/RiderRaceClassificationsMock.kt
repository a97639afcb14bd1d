package com.bratanex.box.features.rider.models.mocks

import com.bratanex.box.features.rider.models.RiderRaceClassification
import com.bratanex.box.features.rider.models.RiderRaceResult

/**
 * This holds one classification, for the grand prix 10000127 named "Qatar". All five results give
 * place 1 under the same name. Only the first result's id differs; the other four repeat 10000121,
 * so a lookup by id matches four entries.
 */
val riderRaceClassificationsMock = listOf(
    RiderRaceClassification(
        id = "10000127",
        name = "Qatar",
        results = mutableListOf<RiderRaceResult>(
            RiderRaceResult(
                id = "10002125",
                name = "Pol Espargaró",
                position = 1
            ),
            RiderRaceResult(
                id = "10000121",
                name = "Pol Espargaró",
                position = 1
            ),
            RiderRaceResult(
                id = "10000121",
                name = "Pol Espargaró",
                position = 1
            ),
            RiderRaceResult(
                id = "10000121",
                name = "Pol Espargaró",
                position = 1
            ),
            RiderRaceResult(
                id = "10000121",
                name = "Pol Espargaró",
                position = 1
            ),
        )
    )
)

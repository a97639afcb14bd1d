package com.bratanex.box.features.rider.models.mocks

import com.bratanex.box.features.rider.models.RiderRaceClassification
import com.bratanex.box.features.rider.models.RiderRaceResult

/**
 * This holds one classification, for rider 10000127 in the race "Qatar". All five results give
 * place 1 under the same name. Only the first result's id differs; the other four repeat 10000121,
 * so a lookup by id matches four entries. Rider 10000127 is not among its own results.
 */
val riderRaceClassificationsMock = listOf(
    RiderRaceClassification(
        riderId = "10000127",
        raceId = "Qatar",
        classification = mutableListOf<RiderRaceResult>(
            RiderRaceResult(
                riderId = "10002125",
                riderName = "Pol Espargaró",
                classification = 1
            ),
            RiderRaceResult(
                riderId = "10000121",
                riderName = "Pol Espargaró",
                classification = 1
            ),
            RiderRaceResult(
                riderId = "10000121",
                riderName = "Pol Espargaró",
                classification = 1
            ),
            RiderRaceResult(
                riderId = "10000121",
                riderName = "Pol Espargaró",
                classification = 1
            ),
            RiderRaceResult(
                riderId = "10000121",
                riderName = "Pol Espargaró",
                classification = 1
            ),
        )
    )
)

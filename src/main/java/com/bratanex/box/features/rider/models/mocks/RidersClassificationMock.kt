package com.bratanex.box.features.rider.models.mocks

import com.bratanex.box.features.rider.models.RiderRanking
import com.bratanex.box.features.rider.models.RidersRanking

/**
 * This is a mutable list with a single ranking whose id "motogp" equals the category used in
 * ridersMock, so a match on category finds it. It holds twenty entries built from eight-line
 * blocks. Country, name, position 30, team and 92 points are identical in all of them, so only
 * the id can set one row apart. Only the first four ids are unique: 10000121, 10000128, 10000129
 * and 10000130. The remaining sixteen all repeat 10000127, so code keyed by id sees 5 distinct
 * riders, not 20. A map built from the list would keep one entry for 10000127, the last written,
 * and count fewer rows than the list. Because every points value is equal, a stable sort by
 * points, such as Kotlin's sortedBy, keeps this exact order; a descending sort does
 * too. Both the outer list and the inner ranking are mutable, so edits made at runtime persist for
 * the life of the process.
 */
val ridersClassificationsMock = mutableListOf(
    RidersRanking(
        id = "motogp",
        ranking = mutableListOf(
            RiderRanking(
                country = "ESP",
                id = "10000121",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000128",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000129",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000130",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            ),
            RiderRanking(
                country = "ESP",
                id = "10000127",
                name ="Fabio Di Giannantonio",
                position = 30,
                team = "TEAM ROCKET",
                points = 92
            )
        )
    )
)

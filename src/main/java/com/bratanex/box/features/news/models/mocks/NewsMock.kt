/*
 * Supplies a fixed list of two sample news items in one category that share one creation
 * timestamp, with only the second item marked as featured.
 */
package com.bratanex.box.features.news.models.mocks

import com.bratanex.box.features.news.models.New

/**
 * Both entries carry the same createdDate, so New.compareTo ranks them as equal whether that
 * string parses or not.
 */
private val newsMock = listOf(
    New(
        id = "O0koihpNOr2xtvFHcrlp",
        category = "motogp",
        createdDate = "2022-04-018T10:16:07.227Z",
        featured = false,
        imageUrl = "https://media.example/uploads/JRB1217-scaled1.jpg",
        title = "Novena posición para Marc Márquez en Austin",
        url = "https://www.news.example/es/motogp/novena-posicion-para-marc-marquez-en-austin/"
    ),
    New(
        id = "UpY5yNVRJLT9GDg7iJrK",
        category = "motogp",
        createdDate = "2022-04-018T10:16:07.227Z",
        featured = true,
        imageUrl = "https://media.example/uploads/americas_race_portada.jpg",
        title = "Marc Márquez remonta dieciocho posiciones y termina sexto en Austin",
        url = "https://www.news.example/es/motogp/marc-marquez-remonta-dieciocho-posiciones-y-termina-sexto-en-austin/"
    )
)

/**
 * Returns the same read-only list instance on each call instead of building a new one.
 */
fun getNewsMock(): List<New> {
    return newsMock
}

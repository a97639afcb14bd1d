/*
 * A one-element in-memory list of Flag with fixed sample values.
 */
package com.bratanex.box.features.flag.models

val flagsMock = listOf(
    Flag(
        id = "ESP",
        coi = "ESP",
        imageUrl = "https://storage.googleapis.com/example-project.appspot.com/flags/ESP.png",
        name = "España"
    )
)

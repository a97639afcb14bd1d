/*
 * Fixed championship sample with a set date string and the state DURING.
 */
package com.bratanex.box.features.championship.models.mocks

import com.bratanex.box.features.championship.models.Championship

val championshipMock = Championship(
  date = "07/03/2022",
  state = "DURING"
)

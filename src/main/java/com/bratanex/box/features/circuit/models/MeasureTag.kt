/*
 * Units for displayed measurements, each mapped to a string resource used as its label.
 */
package com.bratanex.box.features.circuit.models

import androidx.annotation.StringRes
import com.calrobex.R

enum class MeasureTag(@StringRes val stringRes: Int) {
  METERS(R.string.measure_tag_meters),
  PERSONS(R.string.measure_tag_persons),
  POINTS(R.string.measure_tag_points)
}

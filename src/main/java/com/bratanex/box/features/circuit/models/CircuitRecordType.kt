/*
 * Kinds of circuit records, each tied to a string resource for its label.
 */
package com.bratanex.box.features.circuit.models

import androidx.annotation.StringRes
import com.calrobex.R

enum class CircuitRecordType(@StringRes val stringRes: Int) {
  BEST_RACE_LAP(R.string.record_best_race_lap),
  BEST_POLE(R.string.record_best_pole),
  MAX_SPEED(R.string.record_max_speed),
  BEST_LAP(R.string.record_best_lap);

  companion object {
    /**
     * Gives null for a null name or one matching no constant, because valueOf throws; for example,
     * "BEST_LAP" gives BEST_LAP and "best_lap" gives null.
     */
    fun nullableValueOf(name: String?): CircuitRecordType? {
      return try {
        name?.let { valueOf(it) }
      } catch (e: Exception) {
        null
      }
    }
  }
}

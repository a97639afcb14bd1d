/*
 * A click handler object for a data text field: when editable it flips the shared edit flag and,
 * only on the flip back to false, passes the current text to onSaveData; otherwise it only calls
 * onChange.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.runtime.MutableState

internal class DataTextFieldClick(
    private val editable: Boolean,
    private val onSaveData: (String) -> Unit,
    private val onChange: () -> Unit,
    private val textEditableState: MutableState<Boolean>,
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Toggle edit mode
        if (editable) {
            textEditableState.value = !textEditableState.value
            // Save when leaving edit mode
            if (!textEditableState.value) {
                onSaveData(textState.value)
            }
        } else {
            onChange()
        }
    }
}

/*
 * Serves as a no-argument click callback over shared Compose state: an editable field switches
 * between viewing and editing, while a non-editable one calls onChange and leaves both states
 * untouched.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.runtime.MutableState

internal class PasswordTextFieldOnClick(
    private val editable: Boolean,
    private val onSaveData: (String) -> Unit,
    private val onChange: () -> Unit,
    private val textEditableState: MutableState<Boolean>,
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (editable) {
            // Toggle edit mode; leaving it saves the current text.
            textEditableState.value = !textEditableState.value
            // Example: with the flag true, a click sets it to false and passes the current text to
            // onSaveData; from false it becomes true and nothing is saved.
            if (!textEditableState.value) {
                onSaveData(textState.value)
            }
        } else {
            onChange()
        }
    }
}

/*
 * Builds the account personal-data settings screen in Jetpack Compose. It collects state from five
 * injected view models, shows a spinner while the remote account loads, and then shows a scrolling
 * list of account rows. Callbacks from that list set local flags that open dialogs. The dialog
 * buttons are built by helper functions that receive those flags and the view models, and their
 * results are invoked in place. View-model state returns through collectAsState and triggers
 * recomposition. After a remote name update, the returned account is saved locally once and the
 * flag is cleared. DataTextField and PasswordTextField are reusable label-plus-field rows that
 * keep their own text and edit-mode state.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.gigya.android.sdk.account.models.GigyaAccount
import com.calrobex.R
import com.bratanex.box.components.StatusBarColorChanger
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.gray500
import com.bratanex.box.core.theme.ui.grey100
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.onboarding.SaveLocalUserDataViewModel

/**
 * Upper bound on characters in both text fields. It is held as a UByte, so it must stay within
 * 0..255, and it is widened with toInt() before each comparison. An edit that would exceed the
 * limit is dropped whole, not truncated: pasting 30 characters into 80 existing ones gives 110, so
 * the field keeps the old 80.
 */
private val TEXT_FIELD_MAX_LENGTH: UByte = 100u

/**
 * Every view model defaults to hiltViewModel(), so callers such as the preview pass only the
 * NavController. The screen only reads their state flows and calls into them; it owns just the
 * three dialog flags below.
 */
@Composable
fun AccountScreen(
    navController: NavController,
    getRemoteUserDataViewModel: GetRemoteUserDataViewModel = hiltViewModel(),
    saveLocalUserDataViewModel: SaveLocalUserDataViewModel = hiltViewModel(),
    updateRemoteUserNameViewModel: UpdateRemoteUserNameViewModel = hiltViewModel(),
    removeAccountViewModel: RemoveAccountViewModel = hiltViewModel(),
    requestRemoteUserPasswordChangeViewModel: RequestRemoteUserPasswordChangeViewModel = hiltViewModel(),
) {
    // Each collectAsState subscription recomposes the screen when its flow emits. The name-update
    // flow supplies the returned account, and localUserUpdateNeeded is a separate flag that gates
    // the local save further down.
    val getRemoteUserDataState = getRemoteUserDataViewModel.uiState.collectAsState()
    val updateRemoteUserDataState = updateRemoteUserNameViewModel.uiState.collectAsState()
    val localUserUpdateNeeded = updateRemoteUserNameViewModel.localUserUpdateNeeded.collectAsState()
    val removeAccountState = removeAccountViewModel.uiState.collectAsState()

    // These flags are created with remember, so they survive recomposition but reset if the
    // composable leaves the composition. They are the only switches that decide which dialog is
    // shown.
    val openRequestPasswordChangeDialog = remember { mutableStateOf(false) }
    val openConfirmRemoveAccountDialog = remember { mutableStateOf(false) }
    val openRemovedAccountDialog = remember { mutableStateOf(false) }

    StatusBarColorChanger(Color.Transparent, Color.White)

    Scaffold(modifier = Modifier.fillMaxSize()) {
        Column{
            Header(navController)
            Divider()

            // The spinner depends only on isLoading and is checked apart from userData below. If
            // both are set, the grey box fills the Column first, and the Body is laid out after
            // it.
            if (getRemoteUserDataState.value.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = colorResource(R.color.grey_bratanex)
                        )
                ) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            } // Spin while it load the data from remote

            // A non-null userData in the removal state is taken as a successful removal. The flag
            // is written during composition, so the dialog appears on the next recomposition.
            // Because this check runs on every pass, the flag is set again while that userData
            // stays non-null.
            if(removeAccountState.value.userData != null)
                openRemovedAccountDialog.value = true

            // The Body is shown only once remote data exists. Name edits go straight to the update
            // view model. The password and removal callbacks only open their confirmation dialogs
            // and do not act themselves.
            if(getRemoteUserDataState.value.userData != null) {
                val account = getRemoteUserDataState.value.userData
                Body(
                    account = account,
                    onNameUpdated = { updateRemoteUserNameViewModel.updateRemoteUserName(it) },
                    isAccountRemovingInProgress = removeAccountState.value.isLoading,
                    onRequestEmailChange = {},
                    onRequestPasswordChange = { openRequestPasswordChangeDialog.value = true },
                    onRequestRemoveAccount = { openConfirmRemoveAccountDialog.value = true }
                )
            } // After loading return the data

            // Save to local one more time after successful callback from update remote user service
            if(localUserUpdateNeeded.value) {
                // The local save runs during composition. Clearing the flag right after it stops
                // the save from repeating on every later recomposition. If the update state has no
                // account yet, the flag stays true and the check runs again on the next pass.
                val account = updateRemoteUserDataState.value.userData
                if (account != null) {
                    saveLocalUserDataViewModel.saveUserData(account)
                    updateRemoteUserNameViewModel.localUserUpdateNeeded(false)
                }
            }

            // Dismissing the dialog by tapping outside or pressing back only clears the flag.
            // RemoveAccountButton is handed both the flag and the removal view model, and
            // CancelRemoveAccountButton is handed just the flag.
            if (openConfirmRemoveAccountDialog.value) {
                AlertDialog(
                    onDismissRequest = { openConfirmRemoveAccountDialog.value = false },
                    confirmButton = {
                        RemoveAccountButton(
                            openConfirmRemoveAccountDialog,
                            removeAccountViewModel
                        )()
                    },
                    dismissButton = {
                        CancelRemoveAccountButton(openConfirmRemoveAccountDialog)()
                    },
                    title = {
                        Text(
                            text = stringResource(id = R.string.remove_dialog_title),
                            textAlign = TextAlign.Center,
                            color = colorResource(id = R.color.colorCard),
                            style = bratanexTypography.h4
                        )
                    },
                    text = {
                        Text(
                            text = stringResource(id = R.string.remove_dialog_content),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(30.dp, 0.dp, 30.dp, 0.dp),
                            style = robotoTypography.subtitle2
                        )
                    }
                )
            } // Asks for confirmation before removing the account

            // No dismiss button is given, so back or an outside tap is the only way to close the
            // dialog without confirming. The confirm button also receives the remote user-data
            // state, so it can read the loaded account.
            if (openRequestPasswordChangeDialog.value) {
                AlertDialog(
                    onDismissRequest = { openRequestPasswordChangeDialog.value = false },
                    confirmButton = {
                        RequestPasswordChangeButton(
                            openRequestPasswordChangeDialog,
                            requestRemoteUserPasswordChangeViewModel,
                            getRemoteUserDataState
                        )()
                    },
                    title = {
                        Text(
                            text = stringResource(id = R.string.password_reset_title),
                            textAlign = TextAlign.Center,
                            color = colorResource(id = R.color.colorCard),
                            style = bratanexTypography.h4
                        )
                    },
                    text = {
                        Text(
                            text = stringResource(id = R.string.password_reset_content),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(30.dp, 0.dp, 30.dp, 0.dp),
                            style = robotoTypography.subtitle2
                        )
                    }
                )
            } // Asks for confirmation before requesting the password change

            // The empty onDismissRequest, together with DialogProperties that block back presses
            // and outside taps, leaves LogOutButton as the only way out. That button is handed the
            // flag and the NavController.
            if (openRemovedAccountDialog.value) {
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = {
                        LogOutButton(openRemovedAccountDialog, navController)()
                    },
                    title = {
                        Text(
                            text = stringResource(id = R.string.remove_account_dialog_title),
                            textAlign = TextAlign.Center,
                            color = colorResource(id = R.color.colorCard),
                            style = bratanexTypography.h4
                        )
                    },
                    text = {
                        Text(
                            text = stringResource(id = R.string.remove_account_dialog_content),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(30.dp, 0.dp, 30.dp, 0.dp),
                            style = robotoTypography.subtitle2
                        )
                    },
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false
                    )
                )
            } // Triggered immediately after successful account removal
        }
    }
}

/**
 * The controller is nullable, so a null controller makes the back tap a no-op through the safe
 * call.
 */
@Composable
fun Header(
    controller: NavController?,
) {
    Row(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(76.dp)
    ) {
        // The clickable modifier sits on the 10 by 18 dp icon itself, so only that area responds
        // to taps.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = "",
            modifier = Modifier
                .width(10.dp)
                .height(18.dp)
                .align(Alignment.CenterVertically)
                .clickable { controller?.popBackStack() },
            tint = colorResource(id = R.color.blue_bratanex)
        )
        // The Spacer has no size of its own, so its end padding alone makes the 24 dp gap between
        // the arrow and the title.
        Spacer(
            modifier = Modifier
                .padding(end = 24.dp)
        )
        Text(
            text = stringResource(id = R.string.account_personal_data),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = colorResource(R.color.colorGrey5),
            textAlign = TextAlign.Start,
            style = robotoTypography.h6
        )
    } // Back button followed by the screen title
}

/**
 * Six rows in a fixed order, spaced 20 dp apart inside 30 dp of vertical padding. The account is
 * passed through unchanged and may be null. The removal progress flag only reaches the last row.
 */
@Composable
fun Body(
    account: GigyaAccount?,
    onNameUpdated: (String) -> Unit,
    isAccountRemovingInProgress: Boolean,
    onRequestEmailChange: () -> Unit,
    onRequestPasswordChange: () -> Unit,
    onRequestRemoveAccount: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(color = colorResource(R.color.grey_bratanex)),
        contentPadding = PaddingValues(vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        item {
            NameFieldItem(account, onNameUpdated)
        }
        item {
            EmailItem(account, onRequestEmailChange)
        }
        item {
            PasswordItem(onRequestPasswordChange)
        }
        item {
            RemoveAccountSubtitle()
        }

        item {
            RemoveAccountItem(onRequestRemoveAccount)
        }
        item {
            ProgressItem(isAccountRemovingInProgress)
        }
    }
}

/**
 * The trailing icon toggles edit mode. The field is disabled until the first tap and enabled after
 * it. The content parameter seeds the text once, because the remember calls have no key, so a new
 * content value passed later is not shown.
 */
@Composable
fun DataTextField(
    label: String,
    content: String,
    editable: Boolean,
    visibleIcon: Boolean = true,
    onSaveData: (String) -> Unit,
    onChange: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .fillMaxWidth()
    ) {
        val textState = remember { mutableStateOf(content) }
        val textEditableState = remember { mutableStateOf(false) }

        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            style = robotoTypography.subtitle1
        )
        TextField(
            value = textState.value,
            onValueChange = {
                if (it.length <= TEXT_FIELD_MAX_LENGTH.toInt()) textState.value = it
            },
            modifier = Modifier
                .offset(x = (-16).dp)
                .fillMaxWidth(),

            enabled = textEditableState.value,
            textStyle = robotoTypography.body2,

            trailingIcon = {
                IconButton(
                    onClick = {
                        if (editable)
                            onSaveData(textState.value)
                        onChange()
                        textEditableState.value = !textEditableState.value
                    },
                    Modifier.alpha(if (visibleIcon) 1f else 0f)
                ) {
                    // The Edit icon shows while the field is disabled, and the Done icon shows
                    // while it is being edited.
                    if (!textEditableState.value)
                        Icon(
                            imageVector = Icons.Rounded.Edit,
                            contentDescription = "",
                            tint = colorResource(id = R.color.colorGrey5)
                        )
                    else
                        Icon(
                            imageVector = Icons.Rounded.Done,
                            contentDescription = "",
                            tint = colorResource(id = R.color.colorGrey5)
                        )
                }
            },

            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = Color.Black,
                disabledLabelColor = gray500,
                focusedIndicatorColor = gray500,
                unfocusedIndicatorColor = gray500
            )
        )
    }
}

/**
 * Mirrors DataTextField but masks the text and asks for a password keyboard, and its icon is
 * always drawn. Because editable defaults to false, a default tap only calls onChange and flips
 * edit mode, with no save.
 */
@Composable
fun PasswordTextField(
    label: String,
    content: String,
    editable: Boolean = false,
    onSaveData: (String) -> Unit,
    onChange: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .fillMaxWidth()
    ) {
        val textState = remember { mutableStateOf(content) }
        val textEnabledState = remember { mutableStateOf(false) }

        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            style = robotoTypography.subtitle1
        )
        TextField(
            value = textState.value,
            onValueChange = { if (it.length <= TEXT_FIELD_MAX_LENGTH.toInt()) textState.value = it },
            modifier = Modifier
                .offset(x = (-16).dp)
                .fillMaxWidth(),

            enabled = textEnabledState.value,
            textStyle = robotoTypography.body2,

            trailingIcon = {
                IconButton(
                    onClick = {
                        if (editable) onSaveData(textState.value)
                        onChange()
                        textEnabledState.value = !textEnabledState.value
                    }) {
                    if (!textEnabledState.value) Icon(
                        imageVector = Icons.Rounded.Edit,
                        contentDescription = "",
                        tint = colorResource(id = R.color.colorGrey5)
                    )
                    else Icon(
                        imageVector = Icons.Rounded.Done,
                        contentDescription = "",
                        tint = colorResource(id = R.color.colorGrey5)
                    )
                }
            },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = Color.Black,
                disabledLabelColor = grey100,
                focusedIndicatorColor = grey100,
                unfocusedIndicatorColor = grey100
            )
        )
    }
}

/**
 * Renders the full screen inside the app theme with a fresh NavController. The view models come
 * from the hiltViewModel defaults, just as at runtime.
 */
@Preview(showSystemUi = true, device = "id:pixel_6")
@Composable
fun AccountDataScreenPreview() {
    GuiBratanexInCosmeticsTheme {
        AccountScreen(navController = rememberNavController())
    }
}

/*
 * Calls SettingsRepositoryImpl's password-change request and reads the first value of its Flow.
 * The test configures GigyaHelper before each test and runs the main looper while the request is
 * pending. One test uses the account's e-mail and expects Finished, and one uses an unknown e-mail
 * and expects a network failure with a given code.
 */
package com.bratanex.box.features.onboarding

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.core.utils.LocalStorage
import com.bratanex.box.testing.AppTesting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The account rules the account screen rests on: the password link only for the account's e-mail. */
@RunWith(AndroidJUnit4::class)
class SettingsRepositoryTest {

    private val repository = SettingsRepository.SettingsRepositoryImpl(LocalStorage(AppTesting.context))

    /**
     * Each test starts with GigyaHelper configured, before any request is made.
     */
    @Before
    fun setUp() = GigyaHelper.configure()

    /** The Gigya answers come on the main looper, so it is run while waiting for the first one. */
    private fun <T> firstOf(flow: Flow<T>): T = runBlocking {
        var result: T? = null
        // Collecting on Default keeps the runBlocking thread free to run the main looper below.
        val job = launch(kotlinx.coroutines.Dispatchers.Default) { result = flow.first() }
        // This loop only ends when the flow emits; a flow that never emits would keep it spinning.
        while (job.isActive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        result!!
    }

    @Test
    fun passwordChangeForTheAccountEmail() {
        assertTrue(firstOf(repository.requestRemoteUserPasswordChange("lucia.martin@example.com")) is Resource.Finished)
    }

    @Test
    fun passwordChangeForAnUnknownEmailFails() {
        val result = firstOf(repository.requestRemoteUserPasswordChange("nadie@example.com"))
        // The failure is unwrapped as Error, then as NetworkConnection, and its message is
        // compared as the server's code string.
        assertEquals("403047", ((result as Resource.Error).error as Failure.NetworkConnection).errorMessage)
    }
}

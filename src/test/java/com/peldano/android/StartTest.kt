/*
 * Starts the real main activity with no session and checks that the app's own application class is
 * in use and that the login screen, not the logbook, is shown after the splash screen.
 */
package com.peldano.android

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun withNoSessionTheSplashScreenGoesOnToLogin() {
        // Confirms Robolectric built the app's App class instead of a default application.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        rule.onNodeWithText("LOG IN").assertExists()
        rule.onNodeWithText("ELD Logbook").assertDoesNotExist()
    }
}

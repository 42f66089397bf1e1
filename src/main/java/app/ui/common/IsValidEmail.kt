package app.ui.common

import android.util.Patterns

/** Whether [email] is an email address. */
fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

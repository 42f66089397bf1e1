package util

import java.util.Locale

/** Hours with two decimals and at least two integer digits, e.g. 1.5f gives "01.50". */
fun Float.formatHours(): String = String.format(Locale.US, "%05.2f", this)

package app.rules

import app.dispatch3.Composer
import app.foundation.ButtonScope
import app.text.TextKt

/**
 * kind picks the label: 0 "SAVE", 1 "CANCEL", anything else "OK".
 */
class ButtonLabels(private val kind: Int) :
    (ButtonScope, Composer, Int) -> Unit {
    override fun invoke(p1: ButtonScope, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                // The masked bits are the change flags for the composer parameter; when nothing
                // changed and skipping is allowed, the previous text is kept.
                if ((p3 and 0b1010001) == 0b00010000 && p2.skipping()) {
                    p2.skipToGroupEnd()
                } else {
                    TextKt.Text(
                        "SAVE",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p2,
                        (0 and 14) or 6,
                        0,
                        0x1FFFE,
                    )
                }
            }

            1 -> {
                if ((p3 and 0b1010001) == 0b00010000 && p2.skipping()) {
                    p2.skipToGroupEnd()
                } else {
                    TextKt.Text(
                        "CANCEL",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p2,
                        (0 and 14) or 6,
                        0,
                        0x1FFFE,
                    )
                }
            }

            else -> {
                if ((p3 and 0b1010001) == 0b00010000 && p2.skipping()) {
                    p2.skipToGroupEnd()
                } else {
                    TextKt.Text(
                        "OK",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p2,
                        (0 and 14) or 6,
                        0,
                        0x1FFFE,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shared stateless instances; a stable lambda identity lets callers skip recomposition.
         */
        val SAVE_BUTTON = ButtonLabels(0)
        val CANCEL_BUTTON = ButtonLabels(1)
        val OK_BUTTON = ButtonLabels(2)
    }
}

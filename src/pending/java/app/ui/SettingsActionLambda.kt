package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrowserUpdated
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * Renders one of eight fixed slot contents chosen by index; indexes 7 and above all render the
 * Notes text.
 */
internal class SettingsActionLambda(private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Bits of changed masked by 0b1011 equal 0b0010 only when nothing changed; re-emit
                // unless that holds and the composer can skip.
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Icon(
                        imageVector = ea.h_2.B(),
                        contentDescription = "Menu"
                    )
                } else {
                    // Skipping must still close the current group, or the composer's group
                    // structure goes out of step.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Icon(
                        imageVector = Icons.Filled.BrowserUpdated,
                        contentDescription = "Updated"
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Icon(
                        imageVector = z2.x_2.c0(),
                        contentDescription = "Localized description",
                        tint = h0.q.j_2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Box(
                        modifier = androidx.compose.foundation.layout.d_2.a,
                        contentAlignment = b0.b_2.t,
                        propagateMinConstraints = false
                    ) {
                        Text(
                            text = "Change Status",
                            color = h0.q.f,
                            fontSize = J9.d_2.v(20),
                            fontWeight = J0.k_2.x
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Icon(
                        imageVector = J9.l_2.s(),
                        contentDescription = "Cancel"
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Text(
                        text = "4mi SE from New York",
                        color = h0.q.d
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Text(
                        text = "Custom location",
                        color = h0.q.d
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Text(
                        text = "Notes",
                        color = h0.q.d
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    companion object {
        /**
         * Each shared instance fixes its index; the names must stay aligned with the branches in
         * invoke.
         */
        internal val menuContent = SettingsActionLambda(0)
        internal val updatedIconContent = SettingsActionLambda(1)
        internal val localizedDescriptionContent = SettingsActionLambda(2)
        internal val changeStatusContent = SettingsActionLambda(3)
        internal val cancelContent = SettingsActionLambda(4)
        internal val seLocationContent = SettingsActionLambda(5)
        internal val customLocationContent = SettingsActionLambda(6)
        /**
         * Any index outside 0 to 6 reaches the else branch, so 7 is simply its chosen value.
         */
        internal val notesContent = SettingsActionLambda(7)
    }
}

/*
 * Provides composable slot contents for a status screen, chosen by an index fixed at construction
 * and read from live ScreenModel state. Index 0 shows a night or day icon, index 1 the driver's
 * name, and any other index an icon button wired to the model's click handler.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ModeNight
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

internal class StatusContentLambda(private val state: ScreenModel, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Content is emitted unless the changed bits masked by 0b1011 equal 0b0010 and the
                // composer is skipping; for example, changed 0b0110 masks to 0b0010 and may skip,
                // while 0b0001 always draws.
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    // Reads isNight when it draws, so the icon follows the current value.
                    Icon(
                        imageVector = if (state.isNight.value) Icons.Filled.ModeNight else Icons.Filled.WbSunny,
                        contentDescription = "Localized description"
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Box(
                        modifier = androidx.compose.foundation.layout.d_2.a,
                        contentAlignment = b0.b_2.t,
                        propagateMinConstraints = false
                    ) {
                        Text(
                            text = state.driverInfo.value.driver,
                            color = h0.q.f,
                            fontSize = J9.d_2.v(20),
                            fontWeight = J0.k_2.x
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    IconButton(
                        onClick = state.onIconClick,
                        content = IconButtonContentLambda.iconButtonContent
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

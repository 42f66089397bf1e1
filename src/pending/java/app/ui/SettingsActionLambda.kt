/*
 * Provides a composable body as a function of a Composer and change flags, with the content picked
 * by a fixed index. Only index 2 has a branch: it draws an icon with a content description. The
 * companion holds the shared instance for that index.
 */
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
    /**
     * Each call runs the branch for this instance's index. An index with no branch adds nothing to
     * the composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            2 -> {
                // Content is skipped only when the masked change bits equal 0b0010 and the
                // composer is skipping. For example, changed = 0b0010 with skipping true skips,
                // but changed = 0b0011 gives 0b0011 after the mask, so the icon is drawn.
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    Icon(
                        imageVector = z2.x_2.c0(),
                        contentDescription = "Localized description",
                        tint = h0.q.j_2
                    )
                } else {
                    // Skipping still has to close the group so the composer's slot table stays
                    // aligned with the previous composition.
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
        internal val localizedDescriptionContent = SettingsActionLambda(2)
    }
}

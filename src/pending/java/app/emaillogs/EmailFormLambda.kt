/*
 * Holds three untyped slots and an index, and in AppBarContent lays out a top app bar inside the
 * caller's row. That row has an optional navigation icon, or a spacer in its place, then a title
 * that takes the remaining width, then end-aligned actions. The slots are cast to composable
 * lambdas only when AppBarContent runs, so a wrongly typed slot fails at composition, not at
 * construction. switchIndex is not read by AppBarContent.
 */
package app.emaillogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The three slots are read differently by each method: as mutable states in invokeForm, and as
 * composable content in AppBarContent. The caller must fill them to suit the method it calls.
 */
class EmailFormLambda(
    private val firstSlot: Any?,
    private val secondSlot: Any?,
    private val thirdSlot: Any?,
    val switchIndex: Int
) {
    // Other indices: lays out navigation icon, title and actions of a top app bar.
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun AppBarContent(scope: RowScope) {
        // Only the navigation icon may be null. The title and actions casts need non-null content.
        val navigationIcon = firstSlot as (@Composable () -> Unit)?
        val title = secondSlot as @Composable () -> Unit
        // Actions run as a RowScope extension, so they can use row modifiers such as weight inside
        // the trailing Row.
        val actions = thirdSlot as @Composable RowScope.() -> Unit
        if (navigationIcon == null) {
            // With no icon, a spacer keeps the title inset from the start edge.
            Spacer(TitleInsetWithoutIcon)
        } else {
            // The icon is centred vertically in a row shaped by TitleIconModifier, and gets high
            // content alpha.
            Row(TitleIconModifier, verticalAlignment = Alignment.CenterVertically) {
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    content = navigationIcon
                )
            }
        }
        // weight is only available inside RowScope, so the title row is built within the caller's
        // scope and fills the space left over.
        with(scope) {
            Row(
                Modifier.fillMaxHeight().weight(1.0f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title text defaults to the theme's h6 style, and the nested provider gives
                // it high alpha as well.
                ProvideTextStyle(value = MaterialTheme.typography.h6) {
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.high,
                        content = title
                    )
                }
            }
        }
        // Actions use medium alpha, while the icon and title use high alpha, so actions render
        // less prominent.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            // Arrangement.End packs the actions against the trailing edge, and fillMaxHeight lets
            // them centre vertically across the full bar height.
            Row(
                Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                content = actions
            )
        }
    }
}

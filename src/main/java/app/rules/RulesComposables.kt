/*
 * Reusable composable pieces for a rules screen, each picked by an integer kind. Kind 0 draws a
 * centered bold title, kind 1 the stock menu icon, and any other kind a downward arrow icon. The
 * arrow is built from path nodes on the first request and kept in IconCache, so later draws reuse
 * the same ImageVector.
 */
package app.rules

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor as SolidFill
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.IconCache
import app.vector.ImageVector
import app.vector.ImageVectorBuilder
import app.vector.MoveToCommand
import app.vector.PathClose
import app.vector.PathNodeLine
import app.vector.RelativeCommand

class RulesComposables(private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each branch ends in a return, so exactly one element is emitted per invocation.
        when (kind) {
            0 -> {
                    // box filling the available size, holding the title text
                    val fill = Modifier.fillMaxSize()
                    val alignment = Alignment.Center
                    // The third argument is propagateMinConstraints; false lets the text keep its
                    // own size instead of being stretched to the box's minimum.
                    Box(fill, alignment, false) {
                    val weight = FontWeight.Bold
                    val fontSize = 20.sp
                    Text(
                        "Rules",
                        color = Color.White,
                        fontSize = fontSize,
                        fontWeight = weight,
                    )
                    }
                    return
            }

            1 -> {
                    // The second argument is the accessibility content description, not visible
                    // text.
                    Icon(
                        Icons.Filled.Menu,
                        "Menu",
                    )
                    return
            }

            else -> {
                    Icon(
                        arrowIcon(),
                        "KeyboardArrowDown",
                    )
                    return
            }
        }
    }

    companion object {
        val ROW = RulesComposables(0)
        val MENU = RulesComposables(1)
        val ARROW = RulesComposables(2)
        /**
         * Checks IconCache first, so only the first call pays for building the vector; the built
         * result is stored through the trailing also before being returned.
         */
        fun arrowIcon(): ImageVector {
            if (IconCache.keyboardArrowDown != null) return IconCache.keyboardArrowDown!!
            // The 24 by 24 dp size is paired with a 24 by 24 viewport, so path coordinates are
            // given in the same units as the icon's size.
            return ImageVectorBuilder(
                "Filled.KeyboardArrowDown",
                24.dp, 24.dp, 24.0f, 24.0f,
            ).apply {
                val fill = SolidFill(Color.Black)
                // The capacity of 32 only presizes the list; eight nodes are added below.
                val data = ArrayList<PathNode>(32)
                data.add(MoveToCommand(7.41f, 8.59f))
                data.add(PathNodeLine(12.0f, 13.17f))
                data.add(RelativeCommand(4.59f, -4.58f))
                data.add(PathNodeLine(18.0f, 10.0f))
                data.add(RelativeCommand(-6.0f, 6.0f))
                data.add(RelativeCommand(-6.0f, -6.0f))
                data.add(RelativeCommand(1.41f, -1.41f))
                // Closing the path joins the last point back to the starting move, so the arrow is
                // filled as one solid shape with the black fill.
                data.add(PathClose)
                addPath(data, fill = fill)
            }.build().also { IconCache.keyboardArrowDown = it }
        }
    }
}

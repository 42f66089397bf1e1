/*
 * Short local names for Compose's ImageVector, its builder and four path node kinds.
 */
package app.vector

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
typealias ImageVectorBuilder = androidx.compose.ui.graphics.vector.ImageVector.Builder
typealias MoveToCommand = androidx.compose.ui.graphics.vector.PathNode.MoveTo
typealias PathNodeLine = androidx.compose.ui.graphics.vector.PathNode.LineTo
/**
 * RelativeCommand names only the relative line node, not the other relative commands.
 */
typealias RelativeCommand = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
typealias PathClose = androidx.compose.ui.graphics.vector.PathNode.Close

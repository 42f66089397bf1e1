package app.theme

import app.graphics.Colors

/** The filled buttons' colour. */
val ButtonBackground = Colors.primary

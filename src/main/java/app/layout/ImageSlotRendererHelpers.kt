/*
 * Gives one name to the callback shape, a Composer plus a changed-flags Int, that the renderers
 * implement.
 */
package app.layout

import androidx.compose.runtime.Composer

typealias ContentCallback = Function2<Composer, Int, Unit>

/*
 * Holds two small composable helpers that wrap caller content. One places the content in a padded,
 * vertically scrolling column whose scroll position the caller owns. The other runs the content
 * under the composition locals set up for a given owner and URI handler. Neither keeps any state
 * of its own, and both pass the content through unchanged.
 */
package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuVerticalPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AccountState
import app.account.AccountViewModel
import app.account.RequestStatus
import app.account.SyncStatus
import app.ui.common.AppDialog
import app.ui.components.InfoRow
import app.ui.progress.LoadingIndicator

                viewModel.clearLocalData()

/**
 * Modifiers apply from the outside in. The caller's modifier comes first, and the vertical padding
 * sits outside the scrolling area, so the padding stays fixed while the items scroll.
 */
@Composable
fun DropdownMenuColumn(
    modifier: Modifier,
    scrollState: ScrollState,
    content: @Composable ColumnScope.() -> Unit
) {
    // IntrinsicSize.Max sizes the column to its widest child, so every item in the menu shares one
    // width; the vertical padding uses the Material 3 dropdown constant.
    Column(
        modifier = modifier
            .padding(vertical = DropdownMenuVerticalPadding)
            .width(IntrinsicSize.Max)
            .verticalScroll(scrollState)
    ) {
        // content runs with ColumnScope as its receiver, so items can use the column's weight and
        // alignment modifiers.
        content()
    }
}

/**
 * Any composable that needs these locals must be placed inside content, because they are provided
 * only for it.
 */
@Composable
fun ProvideOwnerCompositionLocals(
    owner: Owner,
    uriHandler: UriHandler,
    content: @Composable () -> Unit
) {
    // This only forwards to ProvideCommonCompositionLocals, which supplies the locals shared by
    // composition owners together with the given uriHandler.
    ProvideCommonCompositionLocals(owner, uriHandler, content)
}

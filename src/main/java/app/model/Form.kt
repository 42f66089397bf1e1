/*
 * Shows the app name over a spinner and leaves the screen once the view model's state names a
 * destination.
 */
package app.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.driver.Destination
import app.driver.MainViewModel2
import com.peldano.android.R

/**
 * The splash screen: shown while the session is checked, then it moves on to Login or to the ELD
 * connection.
 */
@Composable
fun TextField(toLogin: () -> Any, toConnectEld: () -> Any, toSplash: () -> Any, modifier: Modifier = Modifier) {
    // Obtained from the nearest ViewModelStoreOwner, so the same instance survives recomposition.
    val viewModel: MainViewModel2 = viewModel()
    val state by viewModel.state.collectAsState()
    // Keyed on goTo, the effect reruns only when the destination changes, so recompositions do not
    // navigate twice.
    LaunchedEffect(state.goTo) {
        when (state.goTo) {
            Destination.Login -> toLogin()
            Destination.ConnectEld -> toConnectEld()
            // None leaves the splash on screen until a later state names a destination.
            Destination.None -> Unit
        }
    }
    Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.app_name))
        CircularProgressIndicator()
    }
}

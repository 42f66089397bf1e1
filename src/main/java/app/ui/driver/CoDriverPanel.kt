/*
 * Renders the co-driver panel from the state in coDriverState: warnings, the co-driver card,
 * status and type dropdowns, and a switch button. The caller owns the selected status and type and
 * updates them through the callbacks. The button only sets showConfirmDialog. The dialog is read
 * from that flag, and confirming it clears the flag and passes the current selections to
 * switchDriver. A loading box is added while the state reports loading.
 */
package app.ui.driver

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.eld.shipping.State as CoDriverState
import app.eld.shipping.CoDriverViewModel as ManagerConnection
import app.result2.DutyStatusLabeled
import app.theme.ButtonBackground
import app.types.DriverType

@Composable
fun CoDriverPanel(
	showConfirmDialog: MutableState<Boolean>,
	coDriverState: MutableState<CoDriverState>,
	statusOptions: List<DutyStatusLabeled>,
	selectedStatus: DutyStatusLabeled,
	onStatusSelected: (DutyStatusLabeled) -> Unit,
	typeOptions: List<DriverType>,
	selectedType: DriverType,
	onTypeSelected: (DriverType) -> Unit,
	coDriverActions: ManagerConnection
) {
	Column (
		modifier = Modifier
			.fillMaxWidth()
			.padding(10.dp),
		verticalArrangement = Arrangement.spacedBy(10.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Spacer(Modifier.height(10.dp))
		Text("Co-driver", fontWeight = FontWeight.Bold)
		// The warning depends only on isActiveDriver, independent of whether a co-driver exists.
		if (!coDriverState.value.isActiveDriver) {
			Text("You are not the active driver", color = Color.Red, fontWeight = FontWeight.Bold)
		}
		if (coDriverState.value.hasCoDriver) {
			CoDriverCard(coDriverState.value.coDriver)
		} else {
			Text("You don't have co-driver", color = Color.Red, fontWeight = FontWeight.Bold)
		}
		Spacer(Modifier.height(10.dp))
		Text("Select Status", fontWeight = FontWeight.Bold)
		CoDriverStatusDropdown(
			options = statusOptions,
			selected = selectedStatus,
			onSelected = onStatusSelected
		)
		Spacer(Modifier.height(10.dp))
		Text("Select Type", fontWeight = FontWeight.Bold)
		TypeDropdown(
			options = typeOptions,
			selected = selectedType,
			onSelected = onTypeSelected
		)

		Spacer(Modifier.height(10.dp))
		val colors = ButtonDefaults.buttonColors(containerColor = ButtonBackground)
		// A co-driver can always switch, and the active driver only with a co-driver present. For
		// example, isActiveDriver true and hasCoDriver false gives false, so the button is
		// disabled.
		val canSwitch: Boolean = coDriverState.value.isCoDriver ||
			(coDriverState.value.isActiveDriver && coDriverState.value.hasCoDriver )

		Button(
			onClick = remember { { showConfirmDialog.value = true } },
			modifier = Modifier.fillMaxWidth().padding(5.dp),
			enabled = canSwitch,
			colors = colors,
			content = ButtonLabelLambda.switchLabel
		)
	}

	// The dialog sits outside the Column and appears whenever the flag is true, whichever code set
	// it.
	if (showConfirmDialog.value) {
		ConfirmDialog(
			onConfirm = {
				showConfirmDialog.value = false
				coDriverActions.switchDriver(selectedType, selectedStatus)
			},
			onDismiss = remember { { showConfirmDialog.value = false } },
			content = DriverScreenLambda.confirmText
		)
	}

	// The loading box is emitted after the column and dialog, only while isLoading is true.
	if (coDriverState.value.isLoading) {
		Box(
			Modifier.fillMaxWidth().fillMaxWidth().background(Color.Gray.copy(alpha = 0.5f)),
			contentAlignment = Alignment.Center
		) {
			Text("Loading...", color = Color.Black)
		}
	}
}

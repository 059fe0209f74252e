/*
 * Renders the Bluetooth devices screen body as a full-size lazy list. The list is inset by the
 * scaffold padding, with 16dp content padding and 16dp gaps between items. The holder keeps the
 * scan results, scanning flag, bonded devices, connected device id and loading flag as State
 * objects, together with the view model. It hands all of them to ListContentLambda, which supplies
 * the list content.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.history.ListContentLambda
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel

class BluetoothDevicesContent(
    val devices: State<List<app.model.BleDevice>>,
    val scanning: State<Boolean>,
    val bondedDevices: State<List<app.model.BleDevice>>,
    val connectedDevice: State<String?>,
    val loading: State<Boolean>,
    val viewModel: BluetoothDevicesViewModel,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(
                devices,
                scanning,
                bondedDevices,
                viewModel,
                connectedDevice,
                loading
            ) {
                // The remember keys are the State holders and the view model, not their current
                // values. A value change alone therefore reuses the same content lambda, and it is
                // rebuilt only when different holder objects are passed in.
                ListContentLambda(
                    devices,
                    scanning,
                    bondedDevices,
                    connectedDevice,
                    loading,
                    viewModel
                )
            }
        )
    }
}

/*
 * Renders the Bluetooth devices screen from the view model's state flows, so the list is rebuilt
 * whenever devices, scanning, connection, heart rate or status emit. The heart-rate card appears
 * only when the connection state reports isConnected. Each found device row compares its address
 * with that connected device to choose between disconnecting and handing the device to a
 * ViewModelAction. DeviceListItem wraps each row in a clickable card and leaves the row's drawing
 * to DeviceRowContent. The file-level JvmName sets the name of the Java class generated for these
 * top-level functions.
 */
@file:JvmName("BluetoothDevicesScreens")

package app.settings.ui

import app.dashboard.ViewModelAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import app.support.BleDevice
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel

/**
 * Bluetooth devices (route settings/bluetooth_devices): the connected strap with its heart rate,
 * the manager's status, the scan button and the devices found, strongest signal first.
 */
@Composable
fun BluetoothDevicesScreen(onBack: () -> Unit, viewModel: BluetoothDevicesViewModel?) {
    // A view model passed in is used as is; with null, one comes from Hilt's hiltViewModel,
    // imported here under the name viewModel, for the current ViewModelStoreOwner.
    val vm = viewModel ?: viewModel<BluetoothDevicesViewModel>()
    val devices by vm.devices.collectAsState()
    // Kept as a State instead of a delegated value, because both the remember key below and
    // ScanButtonContent read scanning.value themselves.
    val scanning = vm.scanning.collectAsState()
    // The device the row's connect action picked, once its GATT link is up.
    val current by vm.connectionState.collectAsState()
    // A connection state that exists but is not connected counts as none, so it shows no
    // heart-rate card and marks no row as connected.
    val connected = current?.takeIf { it.isConnected }
    val heartRate by vm.heartRate.collectAsState()
    val status by vm.error.collectAsState()
    Scaffold(topBar = { SettingsTopBar("蓝牙设备", onBack) }, containerColor = Color(0xFFF5F5F5)) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The heart-rate card is the list's first item and exists only while a device is
            // connected; its button disconnects directly, without going through a row.
            connected?.let {
                item {
                    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
                        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            Text("$heartRate BPM", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = Color(0xFFE91E63))
                            TextButton({ vm.disconnect() }) { Text("断开") }
                        }
                    }
                }
            }
            // The status line is always present, between the heart-rate card and the scan header,
            // whatever the scan or connection state.
            item { Text(status, color = Color.Gray) }
            item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text("可用设备", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    // The action is remembered per view model and per scanning flag, so it is
                    // rebuilt whenever scanning flips; it gets 1 while idle and 0 while a scan
                    // runs.
                    Button(remember(vm, scanning.value) { BluetoothScanAction(vm, if (scanning.value) 0 else 1) }) { ScanButtonContent(scanning) }
                }
            }
            // Device addresses are the item keys, so rows keep their identity when the order
            // changes; each address may appear only once, because LazyColumn rejects duplicate
            // keys.
            items(devices, key = { it.address }) { device ->
                val isConnected = connected?.address == device.address
                // A tap on the connected row disconnects; a tap on any other row builds a
                // ViewModelAction with 5, the view model and that device, and invokes it at once.
                DeviceListItem(device, isConnected) { if (isConnected) vm.disconnect() else ViewModelAction(5, vm, device)() }
            }
        }
    }
}

/** One device found, as a card; tapping it hands on to [onClick]. */
@Composable
fun DeviceListItem(device: BleDevice, isConnected: Boolean, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick), colors = CardDefaults.cardColors(containerColor = Color.White)) {
        DeviceRowContent(device, isConnected)
    }
}

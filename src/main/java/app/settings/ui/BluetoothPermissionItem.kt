/*
 * Draws the heading row of a Bluetooth device list, with a bold title on the left and a permission
 * row on the right. The permission set passed to that row depends on the Android version. The row
 * also gets a remembered scan action as its request callback and a content block built from the
 * given devices state and view model.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bluetooth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.logging.PermissionUtils
import app.permissions.CameraPermission
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel
import ui.knowledge.ScreenItemLambda
import kotlin.collections.listOf

class BluetoothPermissionItem(
    private val viewModel: BluetoothDevicesViewModel,
    private val devicesState: State<*>,
){
    /**
     * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
     * item.
     */
    @Composable
    fun LazyItemScope.Item() {
        // SpaceBetween pushes the title and the permission row to opposite ends of the full-width
        // row, both centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "可用设备",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // remember(viewModel) keeps one BluetoothScanAction across recompositions and builds a
            // new one only when the view model changes.
            PermissionUtils.PermissionRow(
                permission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    CameraPermission(
                        permissions = listOf(
                            android.Manifest.permission.BLUETOOTH_SCAN,
                            android.Manifest.permission.BLUETOOTH_CONNECT
                        ),
                        title = "需要蓝牙权限",
                        description = "用于「连接心率带」功能",
                        rationale = "仅用于搜索和连接运动心率设备",
                        icon = Icons.Outlined.Bluetooth
                    )
                } else {
                    // Before Android 12, scanning relies on the legacy BLUETOOTH and
                    // BLUETOOTH_ADMIN permissions plus fine location, which older versions require
                    // for Bluetooth discovery.
                    CameraPermission(
                        permissions = listOf(
                            android.Manifest.permission.BLUETOOTH,
                            android.Manifest.permission.BLUETOOTH_ADMIN,
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                        ),
                        title = "需要蓝牙权限",
                        description = "用于「连接心率带」功能",
                        rationale = "仅用于搜索和连接运动心率设备",
                        icon = Icons.Outlined.Bluetooth
                    )
                },
                onRequest = remember(viewModel) { BluetoothScanAction(viewModel, 1) },
                content = {
                    ScreenItemLambda(1, devicesState, viewModel)
                }
            )

        }

    }
}

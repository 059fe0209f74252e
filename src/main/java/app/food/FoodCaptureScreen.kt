/*
 * Builds the food capture route: a camera photo is written to a FileProvider URI in the cache, and
 * the screen then shows the view model's image, analysis state, status text and result. Local
 * state holds the URI handed to the camera and the flags of two dialogs, one to ask for the camera
 * permission and one sending the user to system settings. Camera launches go through
 * ImagePickAction and ActionLambda, and permission answers go through FoodLogLambda.
 */
package app.food

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.ixtevel.android.food.FoodCaptureViewModel
import java.io.File
import x3.CameraPermission
import x3.Permissions

/** A new file under the cache for the camera to write, handed out through the app's FileProvider. */
fun createCaptureUri(context: Context): Uri? = try {
    // mkdirs does nothing when the folder already exists.
    val dir = File(context.cacheDir, "camera").apply { mkdirs() }
    // The authority is the package name plus .fileprovider, so the manifest's provider must use
    // it; createTempFile makes a new unique food_ .jpg file on each call.
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File.createTempFile("food_", ".jpg", dir))
} catch (e: Exception) {
    // Any failure, such as an unconfigured provider path, gives null, which callers must handle.
    null
}

/**
 * Route food/capture. On entry with no photo the camera opens if the permission is held, else the
 * permission dialog shows. The navigation graph passes null for the view model.
 */
@Composable
fun FoodCaptureScreen(onBack: () -> Unit, viewModel: FoodCaptureViewModel?) {
    val vm = viewModel ?: androidx.hilt.navigation.compose.hiltViewModel<FoodCaptureViewModel>()
    val context = LocalContext.current
    val imageUri = vm.imageUri.collectAsState()
    val analysis = vm.analysisState.collectAsState()
    val statusText = vm.statusText.collectAsState()
    val result = vm.result.collectAsState()
    // The URI last given to the camera, passed with the Boolean TakePicture result to
    // ScreenActionLambda.
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    val showPermissionDialog = remember { mutableStateOf(false) }
    val showSettingsDialog = remember { mutableStateOf(false) }
    val cameraPermission: CameraPermission = Permissions.camera
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        ScreenActionLambda(0, vm, photoUri).invoke(it)
    }
    @Suppress("UNCHECKED_CAST")
    val launchCamera = remember(context, camera) { ImagePickAction(context, photoUri as MutableState<Any?>, camera, 0) }
    // Its result handler gets the camera start, the context, the permission, the cancel action on
    // the rationale flag, and the settings-dialog flag.
    val permissions = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FoodLogLambda({ launchCamera() }, context, cameraPermission, PermissionAction(context, showPermissionDialog, 0)::invoke, showSettingsDialog)
    )
    // Keyed on Unit, so it runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { PhotoUriLoader(context, imageUri, photoUri, camera, showPermissionDialog).invoke() }
    // Collected so that the effect below reruns each time this value changes.
    val entrySaved = vm.entrySaved.collectAsState()
    // "记录成功" once the entry is logged, then back to the log.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(entrySaved.value) { FeedbackToastSuspend(0, context, onBack, entrySaved as State<Any?>) }
    // Handed to the content as its capture action, together with the rationale flag.
    val startCapture = remember(context, launchCamera) { ActionLambda(context, { launchCamera(); Unit }, showPermissionDialog, 0) }

    // The top bar is a composable lambda remembered under a fixed key and tracked for
    // recomposition.
    @Suppress("UNCHECKED_CAST")
    Scaffold(
        topBar = rememberComposableLambda(-1111406022, true, FoodCaptureTopBar(onBack, context, camera, imageUri, analysis, showPermissionDialog)) as @Composable () -> Unit,
        content = { FoodCaptureContent(startCapture, vm, context, camera, imageUri, analysis, statusText, result, photoUri as MutableState<Any?>)(it) }
    )

    // The cancel button shares PermissionAction kind 0 on the same flag with the denial path given
    // to FoodLogLambda; the confirm button runs ActionLambda kind 10 with the permission launcher.
    if (showPermissionDialog.value) {
        AlertDialog(
            onDismissRequest = { showPermissionDialog.value = false },
            title = { Text("需要相机权限") },
            text = { Text("拍照识别食物需要使用相机") },
            confirmButton = { TextButton(onClick = ActionLambda(permissions, cameraPermission, showPermissionDialog, 10)) { Text("授权") } },
            dismissButton = { TextButton(onClick = PermissionAction(context, showPermissionDialog, 0)::invoke) { Text("取消") } }
        )
    }
    // Its confirm button uses PermissionAction kind 1 on the settings flag; cancelling only clears
    // the flag.
    if (showSettingsDialog.value) {
        AlertDialog(
            onDismissRequest = { showSettingsDialog.value = false },
            title = { Text("需要相机权限") },
            text = { Text("请在系统设置中允许使用相机") },
            confirmButton = { TextButton(onClick = PermissionAction(context, showSettingsDialog, 1)::invoke) { Text("去设置") } },
            dismissButton = { TextButton(onClick = { showSettingsDialog.value = false }) { Text("取消") } }
        )
    }
}

/** Before a photo: a prompt and the button that starts the camera. */
@Composable
fun EmptyStateView(onStart: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(Icons.Default.CameraAlt, contentDescription = null, tint = Color.Gray, modifier = Modifier.size(64.dp))
        Text("拍摄食物照片，AI 识别热量和营养", color = Color.Gray, fontSize = 14.sp, modifier = Modifier.padding(vertical = 16.dp))
        // The camera button's content is drawn in the Button's RowScope.
        Button(onClick = onStart) { CameraButtonContent(this) }
    }
}

/** The photo, then the view for the current state: progress, the result card, low confidence or error. */
@Composable
fun FoodAnalyzeContent(
    imageUri: Uri,
    result: FoodAnalysis?,
    statusText: String,
    analysisState: FoodRecognizeResult?,
    onRetry: () -> Unit,
    onCapture: () -> Unit,
    onStatusUpdate: (Any?) -> Unit,
) {
    // Scrolls vertically so the 240 dp photo and a long result both fit.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        AsyncImage(
            model = imageUri,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(240.dp)
        )
        // A null result becomes IdleState.INSTANCE, so AnimatedContent always has a target; it
        // animates when the new target is not equal to the last.
        AnimatedContent(targetState = result ?: IdleState.INSTANCE, label = "analysis") {
            FoodAnalyzeStateContent(statusText, onStatusUpdate, onCapture, onRetry)(this, it)
        }
    }
}

/** The recognised food with its portion in 10 g steps; "记录" logs it scaled to the grams. */
@Composable
fun SuccessStateView(result: FoodRecognizeResult, onSave: Function1<Nothing, Unit>, onRetake: () -> Unit) {
    // Reset for each new result; a missing portion starts at 100 g, and toInt truncates, so 152.7
    // g starts at 152.
    val grams = remember(result) { mutableStateOf(result.portionGrams?.toInt() ?: 100) }
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
        // Each save runs ActionLambda kind 1, built from the callback's argument, onSave and the
        // grams state.
        SuccessCardContent(result, grams, onRetake) { ActionLambda(it, onSave, grams, 1).invoke() }(this)
    }
}

@Composable
fun ErrorStateView(message: String, onRetry: () -> Unit) {
    Column { ErrorStateContent(message, onRetry)(this) }
}

@Composable
fun LowConfidenceStateView(message: String, onRetake: () -> Unit) {
    LowConfidenceStateContent(message, onRetake)
}

/** The large calorie figure of the result card. */
@JvmName("NutritionRow")
@Composable
fun NutritionRow(value: String, color: Color) {
    // The value is shown as given, with " kcal" appended.
    Text("$value kcal", color = color, fontSize = 32.sp, fontWeight = FontWeight.Bold)
}

@JvmName("NutrientChip")
@Composable
fun NutrientChip(label: String, value: String, color: Color) {
    // The value sits above its grey label, both centred.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(label, color = Color.Gray, fontSize = 12.sp)
    }
}

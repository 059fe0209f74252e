/*
 * Builds the settings screen with Jetpack Compose and the Material 3 widgets it uses.
 * SettingsScreen collects the settings of an injected SettingsViewModel as Compose state, fills
 * missing fields with fallbacks, and lays out a scrolling list of white cards. Profile edits go
 * back through the view model's setGender, setHeight, setWeight and setBirthDate methods, and
 * clicks on other rows are passed to the onNavigate callback. ProfileSettingsCard keeps local
 * flags that open dialogs; each dialog holds its candidate value in local state and reports it
 * only when the user confirms. NumberPicker is the tap-to-select list that the height, weight and
 * birthday dialogs share, and SettingsRow and SettingsItemRow are the row layouts the cards reuse.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import coil.compose.AsyncImage
import com.ixtevel.android.model.UserGender
import com.ixtevel.android.ui.settings.SettingsViewModel
import app.auth.ui.RouteNavigationAction

/**
 * The view model defaults to one resolved by Hilt through the aliased hiltViewModel import.
 * Callers and previews can pass their own instead.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onNavigate: (String) -> Unit,
    vm: SettingsViewModel = viewModel()
) {
    // The State object itself is kept so it can be handed to SettingsItemContent, and the
    // delegated property below reads it directly. Both see the same snapshot, and a new emission
    // recomposes every reader.
    val state = vm.settings.collectAsState()
    // settings can be null, for example before the first value arrives. Every read below therefore
    // uses ?. together with a fallback.
    val settings by state

    Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        TopAppBar(title = { Text("设置") }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White))
        // The 16 dp content padding and the 16 dp spacedBy between items give each card the same
        // gap on every side.
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            item {
                Text(
                    "登录后可管理头像、昵称，更好查看您的饮食与运动相关数据",
                    color = Color.Gray,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }

            item {
                SettingsCard {
                    // The login flag compares against true, so a null settings value counts as
                    // logged out. onEditProfile forwards its argument, together with the fixed
                    // code 1 and onNavigate, to SettingsNavigationAction.
                    AccountHeaderCardContent(
                        isLoggedIn = settings?.loggedIn == true,
                        onEditProfile = { SettingsNavigationAction(1, it, onNavigate).invoke() },
                        avatarUrl = settings?.avatarUrl,
                        nickname = settings?.nickname
                    )
                }
            }

            item {
                // The fallbacks are OTHER, 170.0 cm and 65.0 kg, so the card shows these values
                // until real settings load. Both targets stay null, and the card then shows its
                // placeholder text for them.
                ProfileSettingsCard(
                    gender = settings?.gender ?: UserGender.OTHER,
                    onGenderChange = { vm.setGender(it) },
                    height = settings?.heightCm ?: 170.0,
                    onHeightChange = { vm.setHeight(it) },
                    weight = settings?.weightKg ?: 65.0,
                    onWeightChange = { vm.setWeight(it) },
                    birthDate = settings?.birthDate,
                    onBirthDateChange = { vm.setBirthDate(it) },
                    targetA = settings?.targetWeightKg,
                    targetB = settings?.targetStepsPerDay
                )
            }

            // The same State object and view model go to SettingsItemContent, together with a
            // selector value of 0. The second call at the end of the list uses 1.
            item { SettingsItemContent(0, vm, onNavigate, state) }

            item {
                SettingsSectionHeader(title = "关于")
            }

            item {
                SettingsCard {
                    Column(Modifier.padding(horizontal = 16.dp)) {
                        // Each of these rows passes an empty trailing block, so nothing appears on
                        // the right and the whole row is only a click target. Three rows go
                        // through RouteNavigationAction, each with its own fixed number. The
                        // feedback row goes through SettingsNavigationAction instead and passes
                        // the current login flag.
                        SettingsRow("使用指南", { RouteNavigationAction(onNavigate, 5).invoke() }) { }
                        SettingsRow("意见反馈", { SettingsNavigationAction(0, settings?.loggedIn == true, onNavigate).invoke() }) { }
                        SettingsRow("用户协议", { RouteNavigationAction(onNavigate, 3).invoke() }) { }
                        SettingsRow("隐私政策", { RouteNavigationAction(onNavigate, 4).invoke() }) { }
                    }
                }
            }

            // 关于本站 opens "about", which no screen of the app registers: the row stays out of reach.
            item { SettingsItemContent(1, vm, { }, state) }
        }
    }
}

@Composable
private fun SettingsSectionHeader(title: String) {
    // Uses the same grey 12 sp text and 4 dp inset as the hint above the first card, so section
    // labels line up with it.
    Text(title, color = Color.Gray, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 4.dp))
}

/**
 * Shows either the avatar or a placeholder icon next to the nickname. The whole row reports the
 * current login flag to onClick, so the caller can choose where a tap goes.
 */
@Composable
internal fun AccountHeaderCard(
    loggedIn: Boolean,
    title: String,
    nickname: String,
    avatarUrl: String,
    onClick: (Boolean) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            Modifier.fillMaxWidth().clickable { onClick(loggedIn) }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil's AsyncImage loads avatarUrl only while logged in. It is cropped to fill a 48
            // dp circle, so non-square avatars are trimmed rather than stretched.
            if (loggedIn) {
                AsyncImage(
                    model = avatarUrl,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                // The logged-out placeholder has the same 48 dp size as the avatar, so the
                // nickname column does not shift when the login state changes.
                Icon(
                    Icons.Default.AccountCircle,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Color(0xFFBDBDBD)
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the nickname take all width left between the avatar and the chevron.
            // A long nickname is cut to one line ending in an ellipsis.
            Column(Modifier.weight(1f)) {
                Text(nickname, fontSize = 13.sp, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.Gray)
        }
    }
}

/**
 * The card shows the profile fields as rows and opens the height, weight and birthday dialogs.
 * Values change only through the on*Change callbacks, so the caller owns the stored data. targetA
 * is shown with a kg suffix and targetB with a fixed escaped suffix.
 */
@Composable
internal fun ProfileSettingsCard(
    gender: UserGender,
    onGenderChange: (UserGender) -> Unit,
    height: Double,
    onHeightChange: (Double) -> Unit,
    weight: Double,
    onWeightChange: (Double) -> Unit,
    birthDate: java.util.Date?,
    onBirthDateChange: (java.util.Date?) -> Unit,
    targetA: Int?,
    targetB: Int?,
) {
    // These flags live outside the Card content, so they survive recompositions of that content.
    // They are reset to closed only when the card leaves composition.
    var showHeightPicker by remember { mutableStateOf(false) }
    var showWeightPicker by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The formatter is remembered so it is built once per composition. For example, 5 January 2000
    // renders as "2000年1月5日" because of the non-padded M and d fields.
    val dateFormat = remember { java.text.SimpleDateFormat("yyyy年M月d日", java.util.Locale.CHINA) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // This flag is remembered inside the Card's content lambda. It is kept for as long as that
        // content stays in composition.
        var showBirthdayPicker by remember { mutableStateOf(false) }

        Column(Modifier.padding(16.dp)) {
            // A tap moves the gender to the next enum entry and wraps at the end. With three
            // entries and the current one at index 2, (2 + 1) % 3 = 0 picks the first entry.
            SettingsRow(
                title = "性别",
                onClick = {
                    // cycle to the next gender value
                    val genders = UserGender.values()
                    onGenderChange(genders[(genders.indexOf(gender) + 1) % genders.size])
                },
                trailing = { Text(gender.displayName, color = Color.Gray) }
            )
            Spacer(Modifier.height(12.dp))
            // Values above zero show as whole centimetres, truncated rather than rounded, so 172.9
            // shows "172 cm". Zero or negative values show the lighter grey placeholder instead.
            SettingsRow(
                title = "身高",
                onClick = { showHeightPicker = true },
                trailing = {
                    Text(
                        if (height > 0) "${height.toInt()} cm" else "请输入身高",
                        color = if (height > 0) Color.Gray else Color(0xFFBDBDBD)
                    )
                }
            )
            Spacer(Modifier.height(12.dp))
            SettingsRow(
                title = "体重",
                onClick = { showWeightPicker = true },
                trailing = {
                    Text(
                        if (weight > 0) "${weight.toInt()} kg" else "请输入体重",
                        color = if (weight > 0) Color.Gray else Color(0xFFBDBDBD)
                    )
                }
            )
            Spacer(Modifier.height(12.dp))
            // A null birthDate shows a placeholder in the lighter grey. Otherwise the date is
            // formatted with the remembered pattern.
            SettingsRow(
                title = "出生日期",
                onClick = { showBirthdayPicker = true },
                trailing = {
                    Text(
                        birthDate?.let { dateFormat.format(it) } ?: "生日",
                        color = if (birthDate != null) Color.Gray else Color(0xFFBDBDBD)
                    )
                }
            )
            Spacer(Modifier.height(12.dp))
            SettingsRow(
                title = "目标体重",
                onClick = { showWeightPicker = true },
                trailing = { Text(targetA?.let { "$it kg" } ?: "新建", color = Color.Gray) }
            )
            Spacer(Modifier.height(12.dp))
            // When targetB is null the row shows the same placeholder text as the target-weight
            // row.
            SettingsRow(
                title = "每日目标步数",
                onClick = { },
                trailing = { Text(targetB?.let { "$it\u6b65" } ?: "新建", color = Color.Gray) }
            )
        }

        // Confirming forwards the picked date first and then closes the dialog. Dismissing closes
        // it without calling onBirthDateChange.
        if (showBirthdayPicker) {
            BirthdayPickerDialog(
                date = birthDate,
                onDismiss = { showBirthdayPicker = false },
                onConfirm = { onBirthDateChange(it); showBirthdayPicker = false }
            )
        }

        if (showHeightPicker) {
            // heightValue is remembered inside the if block, so it is dropped when the dialog
            // closes. Each new opening starts again from the current height, truncated, for
            // example 170.0 becomes 170.
            var heightValue by remember { mutableStateOf(height.toInt()) }
            // Only the confirm button sends heightValue back, converted to Double (175 becomes
            // 175.0). Tapping outside the dialog or pressing cancel closes it and keeps the old
            // height.
            AlertDialog(
                onDismissRequest = { showHeightPicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        onHeightChange(heightValue.toDouble())
                        showHeightPicker = false
                    }) { Text("确定") }
                },
                dismissButton = {
                    TextButton(onClick = { showHeightPicker = false }) { Text("取消") }
                },
                title = { Text("选择身高") },
                text = {
                    NumberPicker(
                        value = heightValue,
                        onValueChange = { heightValue = it },
                        range = (100..250).toList()
                    )
                }
            )
        }

        if (showWeightPicker) {
            // Works like the height dialog but with a 30 to 200 kg list. The draft value is
            // likewise dropped each time the dialog closes.
            var weightValue by remember { mutableStateOf(weight.toInt()) }
            AlertDialog(
                onDismissRequest = { showWeightPicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        onWeightChange(weightValue.toDouble())
                        showWeightPicker = false
                    }) { Text("确定") }
                },
                dismissButton = {
                    TextButton(onClick = { showWeightPicker = false }) { Text("取消") }
                },
                title = { Text("选择体重") },
                text = {
                    NumberPicker(
                        value = weightValue,
                        onValueChange = { weightValue = it },
                        range = (30..200).toList()
                    )
                }
            )
        }
    }
}

/**
 * Edits year, month and day in separate pickers and builds a Date only when the user confirms.
 * onDismiss is called for cancel and for taps outside the dialog; the caller closes the dialog
 * itself.
 */
@Composable
fun BirthdayPickerDialog(
    date: java.util.Date?,
    onDismiss: () -> Unit,
    onConfirm: (java.util.Date) -> Unit
) {
    // The calendar is remembered without a key, so it is seeded only once per dialog instance.
    // When date is null it starts at 1 January 2000, because Calendar months are zero-based and 0
    // is January.
    val cal = remember {
        java.util.Calendar.getInstance().also {
            if (date != null) it.time = date else it.set(2000, 0, 1)
        }
    }
    var year by remember { mutableStateOf(cal.get(java.util.Calendar.YEAR)) }
    // month holds the zero-based Calendar value, 0 to 11. The picker converts it to and from 1 to
    // 12 for display.
    var month by remember { mutableStateOf(cal.get(java.util.Calendar.MONTH)) }
    var day by remember { mutableStateOf(cal.get(java.util.Calendar.DAY_OF_MONTH)) }
    // The year list runs from 1920 to the current year, newest first. Recent years therefore sit
    // near the top of the list.
    val yearRange = (1920..java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)).toList().reversed()
    val monthRange = (1..12).toList()
    // Every month offers days 1 to 31. An impossible day is corrected only at confirm time.
    val dayRange = (1..31).toList()

    // On confirm the day is first set to 1, so the lenient Calendar cannot roll into the next
    // month while getActualMaximum reads that month's length. The chosen day is then clamped: day
    // 31 in February 2023 gives max 28, so the result is 28 February. The time of day comes from
    // the current clock.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val picked = java.util.Calendar.getInstance()
                picked.set(year, month, 1)
                picked.set(java.util.Calendar.DAY_OF_MONTH, minOf(day, picked.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)))
                onConfirm(picked.time)
            }) { Text("确定") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("选择生日", fontWeight = FontWeight.Bold) },
        text = {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                NumberPicker(year, { year = it }, yearRange)
                Text("年")
                // The picker shows months 1 to 12 and stores them zero-based. Choosing 3 sets
                // month to 2.
                NumberPicker(month + 1, { month = it - 1 }, monthRange)
                Text("月")
                NumberPicker(day, { day = it }, dayRange)
                Text("日")
            }
        }
    )
}

/**
 * A fixed 120 by 80 dp scrolling column of numbers, where a tap selects a value. The entry equal
 * to value is drawn bold in the theme's primary colour. Scrolling alone does not change the
 * selection.
 */
@Composable
fun NumberPicker(value: Int, onValueChange: (Int) -> Unit, range: List<Int>) {
    // The list opens one entry above the selected one, so the selection shows as the second row.
    // For example, 170 in 100..250 has index 70, so the first visible index is 69. A value at
    // index 0 or missing (index -1) is clamped to 0. The initial index is read only when the state
    // is first created, so later value changes do not scroll the list.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = maxOf(0, range.indexOf(value) - 1))
    Box(modifier = Modifier.height(120.dp).width(80.dp)) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(range) { num ->
                val selected = num == value
                // clickable comes before padding, so the 4 dp vertical padding is also part of the
                // touch area of each number.
                Text(
                    num.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onValueChange(num) }
                        .padding(vertical = 4.dp),
                    textAlign = TextAlign.Center,
                    color = if (selected) MaterialTheme.colorScheme.primary else Color.Gray,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}

/**
 * The voice switch is hoisted: it shows voiceBroadcastEnabled and reports each toggle to the
 * caller. The other rows pass route strings to onItemClick, and the device row uses
 * Screen.DeviceList.route.
 */
@Composable
internal fun DeviceAndAdvancedCard(
    voiceBroadcastEnabled: Boolean,
    onVoiceBroadcastChange: (Boolean) -> Unit,
    onItemClick: (String) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text("语音播报", fontSize = 15.sp)
                Switch(
                    checked = voiceBroadcastEnabled,
                    onCheckedChange = onVoiceBroadcastChange
                )
            }

            Spacer(Modifier.height(12.dp))
            // The device row always shows the same fixed subtitle text, whatever devices exist.
            SettingsItemRow(Icons.Default.Bluetooth, Color.Gray, "已连接的设备", "未连接", onClick = { onItemClick(Screen.DeviceList.route) })
            Spacer(Modifier.height(12.dp))
            SettingsItemRow(Icons.Default.FitnessCenter, Color.Gray, "自建食物", "编辑你常吃的食物", onClick = { onItemClick("foodList") })
            Spacer(Modifier.height(12.dp))
            SettingsItemRow(Icons.Default.Notes, Color.Gray, "自建运动", "编辑支持的和自定义运动", onClick = { onItemClick("customSport") })

            Spacer(Modifier.height(12.dp))
            Text("高级设置", color = Color.Gray, fontSize = 12.sp)
            Spacer(Modifier.height(8.dp))
            // The two unit rows show fixed kilogram and centimetre labels.
            SettingsRow(title = "体重单位", onClick = { }, trailing = { Text("公斤", color = Color.Gray) })
            Spacer(Modifier.height(12.dp))
            SettingsRow(title = "身高单位", onClick = { }, trailing = { Text("厘米", color = Color.Gray) })
            Spacer(Modifier.height(12.dp))
            SettingsRow(title = "睡眠心率区间", onClick = { onItemClick("sleepHr") }, trailing = { Text("", color = Color.Gray) })
            Spacer(Modifier.height(12.dp))
            // Passes the "settings/advanced" route to onItemClick. The trailing text is a fixed
            // currency sign.
            SettingsRow(title = "高级", onClick = { onItemClick("settings/advanced") }, trailing = { Text("¥", color = Color.Gray) })
        }
    }
}

/**
 * When onClick is null no clickable modifier is added, so the row shows no ripple and gets no
 * click semantics. clickable comes before padding so the 12 dp vertical padding is also part of
 * the touch area.
 */
@Composable
private fun SettingsRow(title: String, onClick: (() -> Unit)? = null, trailing: @Composable RowScope.() -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, fontSize = 15.sp)
        // SpaceBetween in the outer row pushes this trailing group to the right edge. The inner
        // row spaces whatever trailing content the caller supplies 4 dp apart.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) { trailing() }
    }
}

/**
 * Used for rows with an icon, a title and a subtitle. The text column takes weight(1f), so the
 * chevron always sits at the right edge however long the text is.
 */
@Composable
fun SettingsItemRow(icon: androidx.compose.ui.graphics.vector.ImageVector, iconColor: Color, title: String, subtitle: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = iconColor)
        Spacer(Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, fontSize = 12.sp, color = Color.Gray)
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Gray)
    }
}

/**
 * The diagnostics rows appear only when showDiagnostics is true. The about row is always shown and
 * passes the fixed "about" string to onItemClick.
 */
@Composable
internal fun AboutCard(
    showDiagnostics: Boolean,
    diagnosticsEnabled: Boolean,
    onDiagnosticsToggle: (Boolean) -> Unit,
    onItemClick: (String) -> Unit
) {
    val context = LocalContext.current
    // The version is read once and remembered. It starts as "1.0.0" and is replaced by the
    // package's versionName. Any exception from the package lookup is swallowed and leaves the
    // starting value in place.
    val appVersion = remember {
        var version: String? = "1.0.0"
        try {
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (_: Exception) {}
        version
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(Modifier.padding(16.dp)) {
            // Shown while logged in (SettingsItemContent passes the login).
            if (showDiagnostics) {
                SettingsItemRow(Icons.Default.Info, Color.Gray, "个性化数据使用说明", "了解数据如何更好帮你管理饮食", onClick = { })
                Spacer(Modifier.height(12.dp))
                // Both the row and its Switch call onDiagnosticsToggle. The row sends the negation
                // of the current value and the switch sends its new checked state, so either
                // gesture asks for the same flip.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onDiagnosticsToggle(!diagnosticsEnabled) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Default.BugReport, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Gray)
                    Spacer(Modifier.width(16.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text("诊断与用量信息", fontSize = 15.sp, fontWeight = FontWeight.Medium)
                        Text("用于提升 App 稳定性与体验", fontSize = 12.sp, color = Color.Gray)
                    }
                    Switch(checked = diagnosticsEnabled, onCheckedChange = { onDiagnosticsToggle(it) })
                }
                Spacer(Modifier.height(12.dp))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick("about") }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.Info, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Gray)
                Spacer(Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("关于本站", fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    Text("应用信息及版本升级", fontSize = 12.sp, color = Color.Gray)
                }
                // Shows the remembered version in green at the row's right edge, next to the about
                // title.
                Text("当前版本：$appVersion", fontSize = 13.sp, color = Color(0xFF4CAF50))
            }
        }
    }
}

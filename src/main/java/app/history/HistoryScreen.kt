/*
 * Renders a workout history screen: a month calendar on top and the selected day's workout
 * sessions below, driven by the HistoryViewModel's historyState flow. HistoryScreen collects that
 * state and passes plain values and callbacks down: month navigation and date taps go back to the
 * view model, and each calendar cell asks the view model for its day's sessions or body parts. One
 * Calendar instance, remembered in HistoryScreen, is passed to the grid, the cells and isSameDay,
 * and each of them overwrites its time before reading fields. The calendar display mode is local
 * UI state, read from and written to the "history_prefs" SharedPreferences under "calendar_mode".
 */
package app.history

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.DirectionsWalk
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import com.ixtevel.android.model.BodyPart
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.ui.history.HistoryViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Selects how calendar cells are drawn: ACTIVITY shows coloured dots per session, MUSCLE shows
 * body part tags; the constant's name is what gets persisted to preferences.
 */
enum class CalendarMode(val label: String) {
    ACTIVITY("活动类型"), MUSCLE("部位")
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreen(
    onWorkoutClick: (String) -> Unit,
    model: HistoryViewModel = viewModel()
) {
    // collectAsState turns the view model's flow into Compose state, so every new emission
    // recomposes the whole screen.
    val state by model.historyState.collectAsState()
    val context = LocalContext.current
    // remember has no key, so the preference is read only on first composition; later changes come
    // only from the dialog below.
    var calendarMode by remember {
        // getString returns the stored name, or ACTIVITY's name when the key is absent; valueOf
        // throws IllegalArgumentException if a stored string matches no constant.
        val savedMode = context.getSharedPreferences("history_prefs", Context.MODE_PRIVATE)
            .getString("calendar_mode", CalendarMode.ACTIVITY.name)
        mutableStateOf(
            CalendarMode.valueOf(savedMode ?: CalendarMode.ACTIVITY.name)
        )
    }
    var showCalendarModeDialog by remember { mutableStateOf(false) }

    // Shared calendar instance, weeks start on Monday
    val calendar = remember {
        Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY // 周一起始
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                Text(text = "运动历史")
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.White
            )
        )

        // While loading, only the spinner is shown; the calendar and list appear once isLoading is
        // false.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            // The bottom content padding leaves 80dp of empty scroll space after the last item.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 80.dp)
            ) {
                // The same session list feeds both the count badge in the date header and the
                // cards rendered at the end of the LazyColumn.
                val workouts = state.sessions

                // Month Navigation Header
                item {
                    MonthNavigationHeader(
                        displayedMonth = state.displayedMonth,
                        onPrevious = { model.previousMonth() },
                        onNext = { model.nextMonth() },
                        onToday = { model.selectToday() }
                    )
                }

                // Calendar Mode Toggle
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        TextButton(onClick = { showCalendarModeDialog = true }) {
                            // Shows the current mode's name; tapping it opens the mode dialog
                            // instead of toggling directly.
                            Text(if (calendarMode == CalendarMode.ACTIVITY) "活动类型" else "部位")
                        }
                    }
                }

                // Calendar Grid
                item {
                    // workoutTracker and musclesTracker are called once per visible day on every
                    // composition of the grid, so each call goes back to the view model rather
                    // than to a precomputed map.
                    CalendarGrid(
                        displayedMonth = state.displayedMonth,
                        selectedDate = state.selectedDate,
                        workoutDates = state.workoutDates,
                        workoutTracker = { date -> model.getWorkoutsForDate(date) },
                        onDateSelected = { date -> model.selectDate(date) },
                        calendar = calendar,
                        mode = calendarMode,
                        musclesTracker = { date -> model.getMusclesForDate(date) }
                    )
                }

                // Divider
                item {
                    HorizontalDivider(color = Color.LightGray, thickness = 0.5.dp)
                }

                // Selected Date Header
                item {
                    // With no selected date the header falls back to displayedMonth, so it then
                    // formats whatever day that Date carries.
                    SelectedDateHeader(
                        date = state.selectedDate ?: state.displayedMonth,
                        workoutCount = workouts.size,
                        calendar = calendar
                    )
                }

                // An empty list shows the per-day empty message in place of cards.
                if (workouts.isEmpty()) {
                    item { EmptyWorkoutMessage() }
                } else {
                    // Items are added without a key, so list positions identify cards across
                    // recompositions.
                    items(workouts) { session ->
                        WorkoutSessionCard(
                            session = session,
                            onClick = { onWorkoutClick(session.id) }
                        )
                    }
                }
            }
        }

        // The dialog's only button closes it; picking a mode also closes it, after saving the
        // choice.
        if (showCalendarModeDialog) {
            AlertDialog(
                onDismissRequest = { showCalendarModeDialog = false },
                confirmButton = {
                    TextButton(onClick = { showCalendarModeDialog = false }) {
                        Text("取消")
                    }
                },
                title = {
                    Text("日历模式")
                },
                text = {
                    Column {
                        TextButton(
                            onClick = {
                                calendarMode = CalendarMode.ACTIVITY
                                context.getSharedPreferences("history_prefs", Context.MODE_PRIVATE).edit()
                                    .putString("calendar_mode", CalendarMode.ACTIVITY.name).apply()
                                showCalendarModeDialog = false
                            }
                        ) {
                            // A check mark prefixes whichever option matches the current mode.
                            Text(if (calendarMode == CalendarMode.ACTIVITY) "✓ 活动类型" else "活动类型")
                        }
                        TextButton(
                            onClick = {
                                calendarMode = CalendarMode.MUSCLE
                                context.getSharedPreferences("history_prefs", Context.MODE_PRIVATE).edit()
                                    .putString("calendar_mode", CalendarMode.MUSCLE.name).apply()
                                showCalendarModeDialog = false
                            }
                        ) {
                            Text(if (calendarMode == CalendarMode.MUSCLE) "✓ 部位" else "部位")
                        }
                    }
                }
            )
        }
    }
}

// Month Navigation Header
@Composable
fun MonthNavigationHeader(
    displayedMonth: Date,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onToday: () -> Unit
) {
    // Remembered so the formatter is built once per header instance rather than on every
    // recomposition.
    val dateFormat = remember { SimpleDateFormat("yyyy年M月", Locale.CHINA) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Today button
        IconButton(onClick = onToday) {
            Icon(Icons.Default.Today, "今天")
        }

        // The two weighted spacers split the free width equally, centring the month block between
        // the Today button and the fixed spacer at the end.
        Spacer(Modifier.weight(1f))

        // Month/Year
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(onClick = onPrevious) {
                Icon(Icons.Default.ChevronLeft, "上个月")
            }
            Text(
                text = dateFormat.format(displayedMonth),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            IconButton(onClick = onNext) {
                Icon(Icons.Default.ChevronRight, "下个月")
            }
        }

        Spacer(Modifier.weight(1f))

        // Empty space to balance layout
        Spacer(Modifier.size(48.dp))
    }
}

// Calendar Grid - rows of 7 columns (Monday to Sunday)
@Composable
fun CalendarGrid(
    displayedMonth: Date,
    selectedDate: Date?,
    workoutDates: Set<String>,
    workoutTracker: (Date) -> List<WorkoutSession>,
    onDateSelected: (Date) -> Unit,
    calendar: Calendar,
    mode: CalendarMode,
    musclesTracker: (Date) -> List<BodyPart>
) {
    // Generate dates for the month
    val daysInMonth = remember(displayedMonth) {
        // The block rewrites the shared calendar to midnight on the 1st of displayedMonth; it
        // reruns only when displayedMonth changes.
        calendar.time = displayedMonth
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // getActualMaximum accounts for the month and leap years, e.g. 29 for February 2024, 28
        // for February 2023.
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        
        // Get the day of week for the first day (1=Sunday, 2=Monday, ..., 7=Saturday)
        val type1DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Convert to Monday-first: Monday=0, Tuesday=1, ..., Sunday=6
        val type0DayOfWeek = if (type1DayOfWeek == 1) 6 else type1DayOfWeek - 2

        // Generate dates with null for days before the first day
        val daysList = mutableListOf<Date?>()
        
        // Add null for days before the first day in Monday-first order
        for (i in 0 until type0DayOfWeek) {
            // Each null becomes an empty placeholder cell so day 1 lands in its weekday column.
            daysList.add(null)
        }

        for (i in 1..maxDays) {
            // Only the day field changes; hours through milliseconds stay zeroed, so every entry
            // is that day at midnight, and getTime returns a new Date each time.
            calendar.set(Calendar.DAY_OF_MONTH, i)
            daysList.add(calendar.time)
        }

        // Pad the last row to always have 7 days
        while (daysList.size % 7 != 0) {
            daysList.add(null)
        }

        daysList
    }

    // Computed once with no key, using the shared calendar, and holds today's date at midnight.
    val today = remember {
        calendar.time = Date()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.time
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Week days header with compact styling
        val weekDays = listOf("一", "二", "三", "四", "五", "六", "日")
        // The weekday labels use weight(1f) like the day cells, so each label sits over its
        // column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            weekDays.forEach { day ->
                Text(
                    text = day,
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f)
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // Calendar days in rows of 7 columns
        for (rowDays in daysInMonth.chunked(7)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                for (date in rowDays) {
                    if (date != null) {
                        // Both branches compute today and selection the same way and differ only
                        // in which lookup they call and which cell they draw.
                        when (mode) {
                            CalendarMode.ACTIVITY -> {
                                // Comparison is by calendar day, so the midnight cell date matches
                                // today regardless of time of day.
                                val isToday = isSameDay(date, today, calendar)
                                val isSelected = selectedDate != null && isSameDay(date, selectedDate, calendar)
                                val workouts = workoutTracker(date)
                                // The click handler reads selectedDate as captured in this
                                // composition and calls onDateSelected only when the tapped day
                                // differs, so tapping the selected day does nothing.
                                CalendarDayCell(
                                    date = date,
                                    isToday = isToday,
                                    isSelected = isSelected,
                                    workouts = workouts,
                                    onClick = {
                                        if (selectedDate == null || !isSameDay(date, selectedDate, calendar)) {
                                            onDateSelected(date)
                                        }
                                    },
                                    calendar = calendar,
                                    modifier = Modifier.weight(1f)
                                )
                            }
                            CalendarMode.MUSCLE -> {
                                val isToday = isSameDay(date, today, calendar)
                                val isSelected = selectedDate != null && isSameDay(date, selectedDate, calendar)
                                val muscles = musclesTracker(date)
                                MuscleCalendarDayCell(
                                    date = date,
                                    isToday = isToday,
                                    isSelected = isSelected,
                                    muscles = muscles,
                                    onClick = {
                                        if (selectedDate == null || !isSameDay(date, selectedDate, calendar)) {
                                            onDateSelected(date)
                                        }
                                    },
                                    calendar = calendar,
                                    modifier = Modifier.weight(1f)
                                )
                            }
                        }
                    } else {
                        // Empty cell - same aspect ratio as actual cells to maintain consistent height
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                        )
                    }
                }
            }
        }
    }
}

// Calendar Day Cell with workout indicators
@Composable
fun CalendarDayCell(
    date: Date,
    isToday: Boolean,
    isSelected: Boolean,
    workouts: List<WorkoutSession>,
    onClick: () -> Unit,
    calendar: Calendar,
    modifier: Modifier
) {
    // Sets the shared calendar to this cell's date and reads its day of month; the calendar is
    // left pointing at this date.
    val day = calendar.apply { time = date }.get(Calendar.DAY_OF_MONTH)

    // The square ratio makes the cell's height equal its weighted width.
    Column(
        modifier = modifier
            .aspectRatio(1f)
            .padding(2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                when {
                    // Today takes precedence over selection: today's cell keeps a transparent
                    // background because its highlight is the filled circle behind the number, so
                    // a selected today shows the circle and no tinted background.
                    isToday -> Color.Transparent
                    isSelected -> Color(0xFF2196F3).copy(alpha = 0.1f)
                    else -> Color.Transparent
                }
            )
            .clickable { onClick() }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Day number
        Text(
            text = day.toString(),
            color = when {
                // White text is paired with the filled circle drawn for today in the background
                // modifier below.
                isToday -> Color.White
                isSelected -> Color(0xFF2196F3)
                else -> Color.Black
            },
            fontSize = 14.sp,
            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(
                    if (isToday) Color(0xFF2196F3) else Color.Transparent
                )
                .wrapContentSize(Alignment.Center)
        )

        // Workout indicators - color dots by workout type
        if (workouts.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 2.dp)
            ) {
                // At most three dots are drawn, each in the colour of its session's activity.
                workouts.take(3).forEach { workout ->
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(workout.activity.chartColor)
                    )
                }
                // Extra sessions become a count, e.g. five sessions give three dots and "+2".
                if (workouts.size > 3) {
                    Text(
                        text = "+${workouts.size - 3}",
                        color = Color.Gray,
                        fontSize = 7.sp,
                        lineHeight = 7.sp
                    )
                }
            }
        }
    }
}

// Muscle Calendar Day Cell with muscle part indicators
@Composable
fun MuscleCalendarDayCell(
    date: Date,
    isToday: Boolean,
    isSelected: Boolean,
    muscles: List<BodyPart>,
    onClick: () -> Unit,
    calendar: Calendar,
    modifier: Modifier
) {
    // Sets the shared calendar to this date to read the day number, the same way as the activity
    // cell.
    val day = calendar.apply { time = date }.get(Calendar.DAY_OF_MONTH)

    Column(
        modifier = modifier
            .aspectRatio(0.7f)
            .padding(2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
            when {
                // Same precedence as the activity cell: today's highlight is the filled circle, so
                // its cell background stays transparent even when selected.
                isToday -> Color.Transparent
                isSelected -> Color(0xFF2196F3).copy(alpha = 0.1f)
                else -> Color.Transparent
            }
        )
            .clickable { onClick() }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Day number
        Text(
            text = day.toString(),
            color = when {
                isToday -> Color.White
                isSelected -> Color(0xFF2196F3)
                else -> Color.Black
            },
            fontSize = 14.sp,
            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(
                    if (isToday) Color(0xFF2196F3) else Color.Transparent
                )
                .wrapContentSize(Alignment.Center)
        )

        Spacer(Modifier.height(2.dp))

        // Muscle indicators - stacked labels with color
        Column(
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Up to five body part tags are stacked, each showing shortName on the part's
            // calendarColor.
            muscles.take(5).forEach { muscle ->
                Text(
                    text = muscle.shortName,
                    color = Color.White,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .clip(RoundedCornerShape(3.dp))
                        .background(muscle.calendarColor)
                        .padding(horizontal = 3.dp, vertical = 1.dp)
                )
            }
            // Parts beyond five become a count, e.g. seven parts give five tags and "+2".
            if (muscles.size > 5) {
                Text(
                    text = "+${muscles.size - 5}",
                    color = Color.Gray,
                    fontSize = 7.sp
                )
            }
        }
    }
}

// Selected Date Header
@Composable
fun SelectedDateHeader(
    date: Date,
    workoutCount: Int,
    calendar: Calendar
) {
    // EEEE with Locale.CHINA prints the full weekday name in Chinese after the month and day.
    val dateFormat = remember { SimpleDateFormat("M月d日 EEEE", Locale.CHINA) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = dateFormat.format(date),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

        // The count badge is hidden when there are no sessions, leaving only the date text.
        if (workoutCount > 0) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.Gray.copy(alpha = 0.15f))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "${workoutCount}次运动",
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
        }
    }
}

// Workout Session Card
@Composable
fun WorkoutSessionCard(
    session: WorkoutSession,
    onClick: () -> Unit
) {
    // Remembered per card so the HH:mm formatter is handed to WorkoutSessionCardContent without
    // being rebuilt each recomposition.
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.CHINA) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        WorkoutSessionCardContent(session, timeFormat)
    }
}

// Empty History Message
@Composable
fun EmptyHistoryMessage() {
    // Larger padding and icon than the per-day message give this message more space when shown.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(64.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Icon(
            imageVector = Icons.Default.FitnessCenter,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = Color.LightGray
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "暂无运动记录",
            color = Color.Gray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = "开始你的第一次运动吧！",
            color = Color.LightGray,
            fontSize = 14.sp, textAlign = TextAlign.Center
        )
    }
}

// Empty Workout Message (for the selected date)
@Composable
fun EmptyWorkoutMessage() {
    // Shown in the list when the selected day's session list is empty.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Icon(
            imageVector = Icons.Default.DirectionsWalk,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Color.LightGray
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = "这一天没有运动记录",
            color = Color.Gray,
            fontSize = 14.sp
        )
    }
}

// Helper function to check if two dates are the same day
fun isSameDay(date1: Date, date2: Date, calendar: Calendar): Boolean {
    // Both dates are read through the same calendar, so the comparison uses that calendar's time
    // zone; it overwrites the calendar's time and leaves it set to date2.
    calendar.time = date1
    val year1 = calendar.get(Calendar.YEAR)
    val day1 = calendar.get(Calendar.DAY_OF_YEAR)

    calendar.time = date2
    val year2 = calendar.get(Calendar.YEAR)
    val day2 = calendar.get(Calendar.DAY_OF_YEAR)

    // Year and day of year together identify one calendar day, e.g. 1 March 10:00 and 1 March
    // 23:59 are equal, while day 60 of two different years is not.
    return year1 == year2 && day1 == day2
}

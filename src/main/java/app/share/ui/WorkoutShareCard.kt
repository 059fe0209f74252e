/*
 * Renders a fixed 320 × 568 dp share card for one workout session as a single Column: a 200 dp
 * gradient header, a center data block, and a branded footer. WorkoutShareCard builds the
 * date-range subtitle once and passes it down with the session and theme. Each section takes its
 * colors only from the theme, so one theme object recolors the whole card. The center section gets
 * weight(1f), so it fills whatever height the header and footer leave.
 */
package app.share.ui

import Lei.Fitness.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.getActivityIcon
import com.ixtevel.android.model.WorkoutSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 运动分享卡片：固定宽度 320dp，高度 568dp
 *
 * @param session 运动会话数据
 * @param theme 分享卡片主题，决定颜色方案
 */
@Composable
@JvmName("workoutShareCard")
fun WorkoutShareCard(
    session: WorkoutSession,
    theme: ShareCardTheme,
    modifier: Modifier = Modifier,
) {
    // 格式化日期范围字符串，展示为 Header 的副标题
    val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)
    // Both formatters use the Chinese locale and the device's default time zone, and Date(Long)
    // reads startedAt and endedAt as epoch milliseconds.
    val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    // Only the end's hour and minute are shown, so a session from 07:30 to 08:15 reads as the full
    // start date and time, a dash, then 08:15; an end on a later day still shows just its time.
    val dateRange = "${dateFormat.format(Date(session.startedAt))} - ${timeFormat.format(Date(session.endedAt))}"

    // 容器：固定宽度 320dp，高度 568dp
    Box(
        modifier = modifier
            .width(320.dp)
            .height(568.dp)
            .background(theme.background),
    ) {
        // The header has a fixed height and the footer sizes to its content, so the weighted
        // middle section gets the rest of the 568 dp.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 顶部 Header 区域（固定高度，占满宽度）
            HeaderSection(session = session, theme = theme, subtitle = dateRange)

            // 中间数据区域（居中，占据剩余空间）
            DataContentSection(
                session = session,
                theme = theme,
                modifier = Modifier.weight(1f),
            )

            // 底部 Footer/Branding 区域
            FooterSection(theme = theme)
        }
    }
}

/**
 * 卡片 Header 区域：渐变背景 + 大型半透明 Icon + 加粗斜体标题 + 日期副标题
 */
@Composable
fun HeaderSection(
    session: WorkoutSession,
    theme: ShareCardTheme,
    subtitle: String,
) {
    // With no start or end offsets, the gradient runs diagonally from the top-left to the
    // bottom-right corner. The watermark is composed first, so the title column draws on top of
    // it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        theme.gradientStart,
                        theme.gradientEnd,
                    ),
                ),
            ),
    ) {
        // 右侧大型半透明运动水印图标
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 20.dp, y = 20.dp),
        ) {
            // The 20 dp offset pushes this 120 dp icon past the header's bottom-right corner, and
            // 0.10 alpha keeps it a faint watermark. A null description keeps it out of
            // accessibility services.
            Icon(
                imageVector = getActivityIcon(session.activity),
                contentDescription = null,
                modifier = Modifier.size(120.dp),
                tint = Color.White.copy(alpha = 0.10f),
            )
        }

        // 运动类型名称：加粗斜体 + 日期副标题
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 斜体加粗运动类型名称
            Text(
                text = session.activityName,
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Black,
                fontStyle = FontStyle.Italic,
            )

            // Adds a 4 dp gap between the 28 sp title and the subtitle.
            Spacer(modifier = Modifier.height(4.dp))

            // This is the dateRange string built in WorkoutShareCard.
            Text(
                text = subtitle,
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * 卡片中间数据区域：居中展示
 * - 巨幅加粗斜体运动时长
 * - 水平分割线
 * - 两列网格数据
 */
@Composable
@JvmName("dataContentSection")
fun DataContentSection(
    session: WorkoutSession,
    theme: ShareCardTheme,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, which carries weight(1f), comes first, so the 24 dp padding sits
    // inside the weighted area. Center arrangement centers this block vertically in that height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 核心数据：时长巨幅展示
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The duration string is shown as it is, at 56 sp, the largest text on the card.
            Text(
                text = session.formattedDuration,
                color = theme.textPrimary,
                fontSize = 56.sp,
                fontWeight = FontWeight.Black,
                fontStyle = FontStyle.Italic,
            )

            // Adds a 4 dp gap between the duration number and its label.
            Spacer(modifier = Modifier.width(4.dp))

            // The Row aligns both texts to its bottom edge, and the 8 dp bottom padding raises
            // this smaller label off that edge.
            Text(
                text = "时长",
                color = theme.accent,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }

        // The divider below is inset 24 + 20 = 44 dp on each side, so it spans 320 − 88 = 232 dp.
        Spacer(modifier = Modifier.height(24.dp))

        // 装饰性水平分割线
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = theme.divider,
        )

        // This matches the 24 dp gap above, so the divider sits midway between the duration and
        // the grid.
        Spacer(modifier = Modifier.height(24.dp))

        // 次要数据网格：卡路里 + 平均心率
        StatsGrid(session = session, theme = theme)
    }
}

/**
 * 次要数据网格：两列统计指标（卡路里、平均心率）
 */
@Composable
@JvmName("statsGrid")
fun StatsGrid(
    session: WorkoutSession,
    theme: ShareCardTheme,
) {
    // SpaceEvenly splits the free width into three equal gaps around the two stat columns.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // toInt() truncates toward zero, so 245.9 kcal shows as "245".
        StatItem("卡路里", "${session.activeCaloriesKcal.toInt()}", theme)

        // 无心率数据时显示占位符
        val hr = session.avgHeartRate
        // Without this check, the string template would render a null heart rate as "null" instead
        // of "--".
        StatItem("平均心率", if (hr != null) "$hr" else "--", theme)
    }
}

/**
 * 单个统计指标项
 * @param label 指标名称标签
 * @param value 指标数值
 * @param theme 分享卡片主题
 */
@Composable
fun StatItem(
    label: String,
    value: String,
    theme: ShareCardTheme,
) {
    // The label sits above the value, and both are centered within the column's own width.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Labels use the smaller 12 sp size and the secondary text color.
        Text(
            text = label,
            color = theme.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )

        // Adds a 4 dp gap between the label and its value.
        Spacer(modifier = Modifier.height(4.dp))

        // Values use 22 sp bold in the primary text color.
        Text(
            text = value,
            color = theme.textPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * 卡片底部 Footer 区域：品牌标识 + 水平分割线
 */
@Composable
@JvmName("footerSection")
fun FooterSection(theme: ShareCardTheme) {
    // The 40 dp side padding leaves 240 dp. The two weighted dividers share equally whatever the
    // logo and the two 12 dp spacers don't use, which keeps the logo centered.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 左侧分割线
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            color = theme.divider,
        )

        // This spacer and the one after the logo are both 12 dp, so the gaps on either side of the
        // logo match.
        Spacer(modifier = Modifier.width(12.dp))

        // 品牌图标 + 文字 Logo
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The launcher foreground drawable is shown at 20 dp, clipped to 4 dp rounded corners.
            Image(
                painter = painterResource(id = R.mipmap.ic_launcher_foreground),
                contentDescription = "雷动",
                modifier = Modifier.size(20.dp).clip(
                    RoundedCornerShape(4.dp)
                )
            )

            // Adds a 6 dp gap between the logo image and its text.
            Spacer(modifier = Modifier.width(6.dp))
            // The 2 sp letter spacing widens the brand text. It shares the secondary color with
            // the stat labels.
            Text(
                text = "雷动",
                color = theme.textSecondary,
                fontWeight = FontWeight.Black,
                fontSize = 12.sp,
                letterSpacing = 2.sp,
                fontStyle = FontStyle.Italic,
            )
        }

        // This mirrors the left spacer before the right divider.
        Spacer(modifier = Modifier.width(12.dp))

        // 右侧分割线
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            color = theme.divider,
        )
    }
}

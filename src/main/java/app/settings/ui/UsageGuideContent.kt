/*
 * Builds a static usage guide page as a full-size, light gray, vertically scrollable column. The
 * column holds four GuideSection blocks, each a title with a list of lines. The caller's
 * paddingValues are applied outside the scroll, followed by 16 dp inner padding and 20 dp spacing
 * between sections.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class UsageGuideContent {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Modifier order matters here. The background fills the area under the outer padding,
        // padding(paddingValues) sits outside verticalScroll so it stays fixed, and the 16 dp
        // padding is inside the scroll so it moves with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5))
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            GuideSection(
                "开始训练",
                listOf(
                    "从首页进入训练，选择活动后开始。",
                    "每组结束可记录重量、次数与备注。"
                )
            )
            GuideSection(
                "语音播报",
                listOf(
                    "在设置里开启语音播报并选择教练声音。",
                    "训练进行中会自动播报当前次数。"
                )
            )
            GuideSection(
                "分享",
                listOf(
                    "训练结束后可生成分享卡片或小票样式。",
                    "分享前可在模板库里选择喜欢的模板。"
                )
            )
            GuideSection(
                "数据同步",
                listOf(
                    "登录星跃之后，您设置的身体数据会同步到云端。",
                    "运动数据不会上传到云端，如果卸载 App，运动数据会丢失。"
                )
            )
        }
    }

    companion object {
        /**
         * The class holds no state, so this one shared instance is reused.
         */
        val instance = UsageGuideContent()
    }
}

/*
 * Renders a static, scrolling usage guide: a Scaffold whose body is a LazyColumn of headings,
 * cards and spacers built from hard-coded strings. GuideSection pairs a bold title with a white
 * card of lines. GuideBullets emits one GuideBullet per string into whatever column encloses it,
 * and GuideBullet styles a single line. No state is read or kept, and onBack is only handed to the
 * top bar.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun GuideSection(title: String, bullets: List<String>) {
    // 8 dp separates the title from its card; the lines inside the card get their own 6 dp spacing
    // below.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black
        )
        // Shape, white colour and 1 dp elevation match the intro card built inline in
        // UsageGuideScreen, so a style change must be made in both places.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            // Lines sit in this Column so its 6 dp spacing falls between each pair; with an empty
            // bullets list the card still draws, 24 dp tall from padding alone.
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                GuideBullets(bullets = bullets)
            }
        }
    }
}

/**
 * Takes only the back callback; every piece of text is fixed in code, so changing the guide means
 * editing the strings here.
 */
@Composable
fun UsageGuideScreen(onBack: () -> Unit) {
    // The Scaffold's inner padding is applied before the extra 16 dp, so content clears the top
    // bar and then gets its own margin; items are spaced 14 dp apart.
    Scaffold(
        topBar = { UsageGuideTopBar(onBack).invoke(currentComposer, 0) },
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // Each item block is one lazy entry, so a whole section card composes and scrolls
                // as a single unit rather than line by line.
                item {
                    Text(
                        "🔹 入门核心逻辑",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black
                    )
                }
                item {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        // Built inline with 8 dp line spacing, wider than the 6 dp that
                        // GuideSection applies, and with no title above the card.
                        Column(
                            modifier = Modifier.padding(12.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            GuideBullet("欢迎使用 PulseHub！这是一款面向健身爱好者的社区应用。不喜欢繁琐操作？告别枯燥看视频，本软件满足你！")
                            GuideBullet("💡 核心入口：形象虚拟 + 金币体系")
                            GuideBullet("• 形象虚拟：你的个人主页不仅是数据展示，更是虚拟 3D 角色舞台。你可以通过穿搭、换肤来打造独特自我，不仅是装饰，更是社交身份的象征。")
                            GuideBullet("• 金币体系：我们将枯燥的锻炼数据“游戏化”。每完成一组有效组数、每完成一次秒表计时，你都能获得奖励（此为大小单位换算，因金币单位词涉及传播骂声已设为软性词汇代替），积攒它们去解锁高级装饰、参与项目角逐。")
                            GuideBullet("*若后续继续完善健身功能，此处或将更新相关数据")
                        }
                    }
                }

                // With the 14 dp item spacing on both sides, this 8 dp spacer puts 36 dp between
                // the intro card and the next heading.
                item { Spacer(modifier = Modifier.height(8.dp)) }
                item {
                    Text(
                        "🔹 功能模块深度解析",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black
                    )
                }

                // Each section passes its lines as a list, and their order in listOf is the order
                // they appear on screen.
                item {
                    GuideSection(
                        title = "1. 形象虚拟互动（任务中心核心功能）",
                        bullets = listOf(
                            "• 运动空间：底座可作为交互区域。左右滑动改变 3D 视角，环绕运动。将角色放置于空间内可实现拖拽移动，支持群体互动。",
                            "• 久制模式：\"长按虚拟人 1 秒\"立即进入可交互空间，使用两指滚动旋转角度，支持捏合缩放 3D 模型。内置四种镜头视角，点击底部工具栏’立正‘解除锁定，以摆脱 ’1 秒时间限制‘，下次直接进入。",
                            "• 快速模式：\"双击旋转\"支持从 0-360° 的连续调节，将角色快速转到可交互界面。",
                            "• 手势操作：长按可群体移动或居中角色，旋转调整方向。底部的工具栏可调整角色大小，点击角色换装，左上角立即返回，管理界面。单击任意位置立即退出。",
                            "• 😍 开始探索吧！相信只要更深入的学习，定会发现意想不到的惊喜！"
                        )
                    )
                }

                // The numbered rules inside this list are ordinary strings, so their numbering is
                // kept by hand and not generated.
                item {
                    GuideSection(
                        title = "2. 代码记录（核心训练模块）",
                        bullets = listOf(
                            "• 书写详情：内置丰富的动作库，我们摒弃了枯燥的纯文本输入，采用“可视化拖拽编排”记录。你可以通过拖拽动作块，将引体向上、俯卧撑、深蹲等动作关联成组，每组自动填写，做到了\"肌肉检索机\"（即快速纠错）。",
                            "• 运行模式：点击“运行”，完成的动作将跳转至“保存”窗口，合理命名后保存于数据存储库。若队列中动作不全，可根据编号查找对应的动作按钮，点击它按模版执行，双击可快速加动作名。",
                            "• 处理逻辑：当所有动作执行完毕，点击队列中一动作，弹出 “进度” 界面。点击进度圈，输入当前该项的最大重量、次数等信息。点击对应圈数编号，弹出“局部重置”，您可视情况点击“整体重置”，即可删除队列任意多个临时局部数据。",
                            "• 📖 代码编辑规则（系统级限制）",
                            "1. 首尾硬性限制：任务块有起始点与终点。若左右两侧点块收起，说明编排满足要求；若不满足要求，点勾报错颜色变浅，直至删除所有冲突块，颜色恢复。",
                            "2. 流程连接规则：流程块可搭建于任意位置，只要两块左右点块完全相同，或包含关系（左侧多块或中间相同），即可连接。（分叉合并规则相同，故不赘述。分支处，颜色由灰色变为透明，点击\"弹出框\"合理命名，方得选择块）",
                            "3. 转向与分支：点击\"转向块\"，后跳出\"弹出框\"，输入能跳转到指定位置的\"阶段\"。若为负值则向上跳转。每个\"分支\"可设多个\"条件\"，点块固定其内并附连其上。点击设置的\"分支项\"，弹出\"条件或分叉数\"，供您选择。",
                            "4. 连排转换：点击\"长按项\"，变色块附属关键字「连排」图标，所有相同收取都是可分段重置的。",
                            "5. 🔮 未解之谜：对于延迟块、无动作显示内容，我们未给出明确解释。不过可根据此命名规律与情景猜一下。（重要：根据命名规律看是否存在隐性功能，若存在需稍加挖掘）"
                        )
                    )
                }

                // Bullet marks differ from line to line here because each string supplies its own
                // prefix.
                item {
                    GuideSection(
                        title = "3. 社区",
                        bullets = listOf(
                            "🏆 健友圈：社区交流，塑造同频共振的社交环境。在此，你可以分享你的训练心路，寻找健身搭子。",
                            "📚 资源库：每日任务是核心目标，而资源库提供了达成目标的“工具箱”与“算力”。",
                            "3.1 🗂 资源（学习导航）：为弥补实用性工具设计，可进一步体现社交属性，应用创立者或将减少投入循环。请注意时效性！",
                            "3.2 🥊 PK（对抗）：预设某特定动辣，超常人极限数据，标签加（仅供调用，不会下载文件）",
                            "3.3 🗯  留话（传情闭环）：第一时间，直达技术开发者，保留私聊、群聊（目前功能未完全）。",
                            "💾 注：具体功能位置看界面，下同",
                            "4. 设置：除常规账号功能以外，“回收站”管理个性化数据的展示。您可手动断开队列视图显示与自动数据刷新，亦可使用“分享”，它会导出包含您记录信息的链接。"
                        )
                    )
                }

                item {
                    GuideSection(
                        title = "🚨 注意事项",
                        bullets = listOf(
                            "📢 与 2025 年底的控制面板设置不同，此处仅为记录与不具备审计功能的管理面板。访问者仅可见截止选定时间短效看板。考虑到程序运行负担与隐私保护，平台未提供历史数据接口。",
                            "🚫 手势操作灵敏，不要在虚拟形象界面频繁开关。",
                            "🚫 图库数干万别过多（若无限制过量加载，可能影响系统兼容性，请合理管理）。",
                            "",
                            "结语：梦想成就伟业",
                            "🏅 总结：这是一份体育功能软件，体育精神是自带的。张远教练说得首先是体育精神！",
                            "📝 致未来：是在不断积累点滴小数据、记住教练曾告诫的“没什么感情与技法必须三思而行”。",
                            "🏁 结尾：就到此完结啦！"
                        )
                    )
                }

                // Leaves 38 dp of scrollable space below the last section: this 24 dp plus one 14
                // dp item gap, inside the column's fixed 16 dp padding.
                item { Spacer(modifier = Modifier.height(24.dp)) }
            }
        }
    )
}

/** One line of a guide card; the text carries its own bullet mark where it has one. */
@Composable
fun GuideBullet(text: String) = Text(text, fontSize = 14.sp, color = Color.DarkGray, lineHeight = 20.sp)

/**
 * Emits the lines straight into the caller's layout with no container of its own, so spacing comes
 * from the enclosing Column and an empty list draws nothing.
 */
@Composable
fun GuideBullets(bullets: List<String>) = bullets.forEach { GuideBullet(it) }

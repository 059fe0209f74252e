package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.knowledge.KnowledgeTitle;
import ui.knowledge.KnowledgeBackIcon;

/**
 * Shared lambdas of the Bluetooth devices screen, created once when the class loads. Each integer
 * is a group key and must stay unique and fixed.
 */
public abstract class AccountSettingsComposables {
    public static final ComposableLambda accountSettingsTitle = ComposableLambdaKt.composableLambdaInstance(-1969273280, false, new KnowledgeTitle("蓝牙设备"));
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(2071246785, false, KnowledgeBackIcon.INSTANCE);
    public static final ComposableLambda emptyListItem = ComposableLambdaKt.composableLambdaInstance(-124535040, false, new ItemNote("暂无设备，点击扫描查找"));
    public static final ComposableLambda footerItem = ComposableLambdaKt.composableLambdaInstance(-1159359741, false, SpacerItemContent.Companion.getInstance());
}

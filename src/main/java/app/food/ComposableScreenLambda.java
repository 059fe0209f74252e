/*
 * Renders one of twenty-eight numbered small composable slots, or a default one, chosen by an
 * integer kind fixed at construction, and wires each to the same click callback. The slots are
 * back icon buttons, a cancel text button for dialogs, or a top app bar. Compose calls invoke with
 * the current Composer and a changed bitmask. Every branch first checks whether it may skip, then
 * optionally opens a trace section, emits its widget, closes the trace and returns Unit. The
 * top-bar kinds (3, 9, 12, 14, 17 and 23) create a second instance of this class with a paired
 * kind and the same callback. That instance draws the bar's navigation slot and is remembered
 * under a key equal to the trace key used inside the paired branch.
 */
package app.food;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.history.ComposableSingletonsDetail;
import app.share.ui.WorkoutSharePreviewLambdas;
import ui.knowledge.ButtonLabel;
import ui.knowledge.ComposableLambdaHolder;
import ui.knowledge.KnowledgeBackIcon;
import ui.knowledge.KnowledgeLambdaContentKt;
import ui.knowledge.KnowledgeTitle;
import ui.knowledge.PreviewLambdas;
import ui.knowledge.ScreenLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. Kinds 0 to 27 each have their own case, and any other value,
     * including 28 or a negative number, lands in the default branch, which draws a back icon
     * button with KnowledgeBackIcon.
     */
    public final int kind;
    /**
     * Click handler given to every button this class emits; it is never called directly here.
     * Top-bar kinds pass this same reference into the nested instance they build, so one callback
     * reaches the bar's icon button.
     */
    public final Function0 onClick;

    /**
     * Stores both values as given, with no checks: an out-of-range kind is not rejected but
     * reaches the default branch later, and a null callback is forwarded unchanged to the button
     * call.
     */
    public ComposableScreenLambda(int i, Function0 function0) {
        this.kind = i;
        this.onClick = function0;
    }

    /**
     * Called by the Compose runtime as a two-argument composable lambda. obj must be the Composer
     * and obj2 a boxed Int changed mask; anything else makes the casts throw ClassCastException.
     * Every branch returns Unit.INSTANCE, and the UI is produced as a side effect through the
     * composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case has the same skip, trace, emit and trace-end shape; only the trace key, the
        // trace label and the emitted widget differ. A new nested kind needs its number in both
        // the nesting case and its own case, with the same key in both places.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // When the low two bits of changed equal 2 and the composer reports skipping,
                // nothing is emitted and skipToGroupEnd moves past this group's stored content.
                // Example: changed = 6 gives 6 & 3 = 2, so a skipping composer skips; changed = 1
                // gives 1 & 3 = 1, so the button is composed even when skipping is possible.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Both traceEventStart and traceEventEnd sit behind the same isTraceInProgress
                    // check, so they stay paired; removing only one guard would leave an
                    // unbalanced trace section.
                    if (ComposerKt.isTraceInProgress()) {
                        // The integer key and the text label identify this branch in trace output
                        // only; the button never reads them.
                        ComposerKt.traceEventStart(954510388, changed, -1, "com.ixtevel.android.food.FoodCaptureScreen.<anonymous>.<anonymous> (FoodCaptureScreen.kt:129)");
                    }
                    // onClick becomes the button's click handler, and KnowledgeBackIcon.INSTANCE
                    // is cast to Function2 so it can serve as the composable icon content. The
                    // trailing integers belong with this exact argument list and must be revisited
                    // if the arguments change.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Unit is returned on both the skip path and the compose path, which matches the
                // Kotlin function type the runtime invokes.
                return Unit.INSTANCE;
            }
            // Dialog dismiss branch: a text button rather than an icon. Kinds 15 and 24 emit the
            // identical widget under their own trace keys.
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2140952839, changed, -1, "com.ixtevel.android.food.FoodEntryEditDialog.<anonymous> (FoodLogListScreen.kt:425)");
                    }
                    // ButtonLabel wraps the literal 取消 as the button content. It is cast to
                    // Function3 because TextButton content takes a row scope in addition to the
                    // composer and changed mask. The only behaviour attached is onClick.
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) new ButtonLabel("取消"), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Navigation slot for the bar built in case 3. That case creates a kind 2 instance and
            // remembers it under -2061481695, the same number this branch passes to
            // traceEventStart.
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2061481695, changed, -1, "com.ixtevel.android.food.FoodLogListScreen.<anonymous>.<anonymous> (FoodLogListScreen.kt:68)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // First top-bar branch. It nests kind 2 for its back button and gives the title as a
            // fresh KnowledgeTitle.
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1290580185, changed, -1, "com.ixtevel.android.food.FoodLogListScreen.<anonymous> (FoodLogListScreen.kt:65)");
                    }
                    // The title is built from KnowledgeTitle with the literal 饮食记录, and the
                    // navigation slot from a remembered kind 2 instance sharing this onClick.
                    // rememberComposableLambda keeps one wrapper per key in the composition and
                    // updates its body on recomposition, so creating a new ComposableScreenLambda
                    // on each pass does not change the slot's identity. The fourth argument is
                    // false here, as in kinds 14, 17 and 23, while kinds 9 and 12 pass true.
                    KnowledgeLambdaContentKt.topAppBar((Function2) new KnowledgeTitle("饮食记录"), (Function2) ComposableLambdaKt.rememberComposableLambda(-2061481695, true, new ComposableScreenLambda(2, this.onClick), composer, 54), null, false, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Plain back button. Kinds 0, 2, 5, 13, 16, 18 to 22, 25, 26 and the default branch
            // emit the same widget and differ only in trace key and label.
            case 4: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1554622129, changed, -1, "com.ixtevel.android.legal.LegalDocumentContent.<anonymous>.<anonymous> (MivaTroScreen.kt:274)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Same widget as case 4. As a separate kind, its trace entries carry their own key and
            // label.
            case 5: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1170253308, changed, -1, "com.ixtevel.android.ui.components.WebViewScreen.<anonymous>.<anonymous> (WebViewScreen.kt:25)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Back button whose icon does not come from KnowledgeBackIcon.
            case 6: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1679743459, changed, -1, "com.ixtevel.android.ui.history.WorkoutDetailScreen.<anonymous>.<anonymous> (WorkoutDetailScreen.kt:87)");
                    }
                    // The icon content is read from the static
                    // ComposableSingletonsDetail.iconButtonContent at call time, so whatever that
                    // field holds when this branch runs is drawn inside the button.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) ComposableSingletonsDetail.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Back button with an icon taken from a different holder class than the shared back
            // icon.
            case 7: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-451652896, changed, -1, "com.ixtevel.android.ui.knowledge.ExerciseDetailScreen.<anonymous>.<anonymous> (ExerciseDetailScreen.kt:51)");
                    }
                    // Icon content is the static PreviewLambdas.iconButtonContent, read when this
                    // branch composes.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) PreviewLambdas.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Navigation slot for case 9, which remembers a kind 8 instance under 1670726105, the
            // key traced here.
            case 8: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1670726105, changed, -1, "com.ixtevel.android.ui.knowledge.ExerciseListScreen.<anonymous>.<anonymous> (ExerciseListScreen.kt:62)");
                    }
                    // The holder class is written fully qualified because ComposableLambdas is not
                    // imported. Its static iconButtonContent supplies the icon.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) ui.knowledge.ComposableLambdas.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Top-bar branch that takes its title from a static holder instead of building a
            // KnowledgeTitle.
            case 9: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(357157651, changed, -1, "com.ixtevel.android.ui.knowledge.ExerciseListScreen.<anonymous> (ExerciseListScreen.kt:59)");
                    }
                    // The title is the static ComposableLambdas.topBarTitle, and the navigation
                    // slot is kind 8 remembered under 1670726105. Unlike the KnowledgeTitle bars,
                    // the fourth argument is true.
                    KnowledgeLambdaContentKt.topAppBar((Function2) ui.knowledge.ComposableLambdas.topBarTitle, (Function2) ComposableLambdaKt.rememberComposableLambda(1670726105, true, new ComposableScreenLambda(8, this.onClick), composer, 54), null, true, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Back button whose icon is read from ComposableLambdaHolder rather than
            // KnowledgeBackIcon.
            case 10: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(566692328, changed, -1, "com.ixtevel.android.ui.knowledge.MuscleDetailScreen.<anonymous>.<anonymous> (MuscleDetailScreen.kt:49)");
                    }
                    // ComposableLambdaHolder.iconButtonContent is passed as the icon, read at call
                    // time.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) ComposableLambdaHolder.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Navigation slot for case 12, which remembers a kind 11 instance under -685477561,
            // the key traced here.
            case 11: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-685477561, changed, -1, "com.ixtevel.android.ui.knowledge.MuscleKnowledgeListScreen.<anonymous>.<anonymous> (MuscleKnowledgeListScreen.kt:42)");
                    }
                    // Icon content comes from the static ScreenLambdas.iconButtonContent, the same
                    // holder that supplies case 12's title.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) ScreenLambdas.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Top-bar branch pairing the ScreenLambdas title with the kind 11 back button.
            case 12: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1164659969, changed, -1, "com.ixtevel.android.ui.knowledge.MuscleKnowledgeListScreen.<anonymous> (MuscleKnowledgeListScreen.kt:39)");
                    }
                    // The title is the static ScreenLambdas.topBarTitle, and the fourth argument
                    // is true, as in case 9. Key -685477561 must stay equal to the key in case
                    // 11's trace call.
                    KnowledgeLambdaContentKt.topAppBar((Function2) ScreenLambdas.topBarTitle, (Function2) ComposableLambdaKt.rememberComposableLambda(-685477561, true, new ComposableScreenLambda(11, this.onClick), composer, 54), null, true, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Navigation slot for case 14, which remembers a kind 13 instance under -504869811.
            case 13: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-504869811, changed, -1, "com.ixtevel.android.ui.settings.AccountSettingsScreen.<anonymous>.<anonymous> (AccountSettingsScreen.kt:68)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Top-bar branch with a literal title and the shared back icon in its navigation slot.
            case 14: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-259755001, changed, -1, "com.ixtevel.android.ui.settings.AccountSettingsScreen.<anonymous> (AccountSettingsScreen.kt:65)");
                    }
                    // Title 账号设置 through KnowledgeTitle, navigation slot of kind 13 under
                    // -504869811, fourth argument false.
                    KnowledgeLambdaContentKt.topAppBar((Function2) new KnowledgeTitle("账号设置"), (Function2) ComposableLambdaKt.rememberComposableLambda(-504869811, true, new ComposableScreenLambda(13, this.onClick), composer, 54), null, false, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Second copy of the cancel text button from case 1, with its own trace key.
            case 15: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1220220433, changed, -1, "com.ixtevel.android.ui.settings.EditNicknameDialog.<anonymous> (AccountSettingsScreen.kt:474)");
                    }
                    // Same ButtonLabel content and argument list as case 1; onClick dismisses
                    // whatever the caller wires it to.
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) new ButtonLabel("取消"), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Navigation slot for case 17, which remembers a kind 16 instance under 1856572857.
            case 16: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1856572857, changed, -1, "com.ixtevel.android.ui.settings.ActivityManageScreen.<anonymous>.<anonymous> (ActivityManageScreen.kt:39)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Top-bar branch nesting kind 16.
            case 17: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1988419519, changed, -1, "com.ixtevel.android.ui.settings.ActivityManageScreen.<anonymous> (ActivityManageScreen.kt:36)");
                    }
                    // Title 活动管理 through KnowledgeTitle, navigation slot of kind 16 under
                    // 1856572857, fourth argument false.
                    KnowledgeLambdaContentKt.topAppBar((Function2) new KnowledgeTitle("活动管理"), (Function2) ComposableLambdaKt.rememberComposableLambda(1856572857, true, new ComposableScreenLambda(16, this.onClick), composer, 54), null, false, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // No top-bar case in this class nests kind 18, so this kind appears only when a caller
            // constructs it directly.
            case 18: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1449779109, changed, -1, "com.ixtevel.android.ui.settings.ActivityManagementScreen.<anonymous>.<anonymous> (ActivityManagementScreen.kt:50)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Plain back button with the shared icon; like kind 18, it is not nested by any branch
            // here.
            case 19: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(330391294, changed, -1, "com.ixtevel.android.ui.settings.BluetoothDevicesScreen.<anonymous>.<anonymous> (BluetoothDevicesScreen.kt:53)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Plain back button with the shared icon; behaviour depends entirely on the onClick
            // given at construction.
            case 20: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-726436137, changed, -1, "com.ixtevel.android.ui.settings.DeleteAccountScreen.<anonymous>.<anonymous> (DeleteAccountScreen.kt:49)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Plain back button with the shared icon, emitted with the same argument list as case
            // 4.
            case 21: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-87970232, changed, -1, "com.ixtevel.android.ui.settings.FeedbackScreen.<anonymous>.<anonymous> (FeedbackScreen.kt:59)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Navigation slot for case 23, which remembers a kind 22 instance under 232477793.
            case 22: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(232477793, changed, -1, "com.ixtevel.android.ui.settings.RestReminderSettingsScreen.<anonymous>.<anonymous> (RestReminderSettingsScreen.kt:143)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Last top-bar branch, nesting kind 22.
            case 23: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1475663591, changed, -1, "com.ixtevel.android.ui.settings.RestReminderSettingsScreen.<anonymous> (RestReminderSettingsScreen.kt:140)");
                    }
                    // Title 休息提醒 through KnowledgeTitle, navigation slot of kind 22 under
                    // 232477793, fourth argument false.
                    KnowledgeLambdaContentKt.topAppBar((Function2) new KnowledgeTitle("休息提醒"), (Function2) ComposableLambdaKt.rememberComposableLambda(232477793, true, new ComposableScreenLambda(22, this.onClick), composer, 54), null, false, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Third copy of the cancel text button, identical in output to cases 1 and 15.
            case 24: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1562102346, changed, -1, "com.ixtevel.android.ui.settings.BirthdayPickerDialog.<anonymous> (SettingsScreen.kt:831)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) new ButtonLabel("取消"), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Plain back button with the shared icon. It is not nested by any top-bar case here.
            case 25: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2074561044, changed, -1, "com.ixtevel.android.ui.settings.ThemePickerScreen.<anonymous>.<anonymous>.<anonymous> (ThemePickerScreen.kt:60)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Plain back button with the shared icon, same widget as case 4.
            case 26: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1273607121, changed, -1, "com.ixtevel.android.ui.settings.UsageGuideScreen.<anonymous>.<anonymous> (UsageGuideScreen.kt:30)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Back button whose icon comes from WorkoutSharePreviewLambdas instead of
            // KnowledgeBackIcon.
            case 27: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(892407586, changed, -1, "com.ixtevel.android.ui.share.WorkoutSharePreviewScreen.<anonymous>.<anonymous> (WorkoutSharePreviewScreen.kt:92)");
                    }
                    // WorkoutSharePreviewLambdas.iconButtonContent is read at call time and passed
                    // as the icon content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) WorkoutSharePreviewLambdas.iconButtonContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Handles kind 28 and every value outside 0 to 27. A mistyped kind therefore draws
            // this back button instead of throwing.
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2060591237, changed, -1, "com.ixtevel.android.ui.workout.ActivitySelectionScreen.<anonymous>.<anonymous> (ActivitySelectionScreen.kt:47)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) KnowledgeBackIcon.INSTANCE, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Final return; as in every case, Unit is produced whether the group was skipped
                // or composed.
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Restartable wrapper that re-runs one of 23 composable screens or cards with two captured
 * arguments. classId chooses the target, first and second hold its arguments, and changed keeps
 * the caller's change flags. When Compose invokes it with a Composer and an Integer, the matching
 * branch casts the two objects to the target's parameter types. It then calls the target with that
 * Composer and the saved flags with the lowest bit set.
 */
package app.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.auth.AuthManager;
import com.ixtevel.android.food.FoodCaptureViewModel;
import com.ixtevel.android.legal.MivaTroManager;
import com.ixtevel.android.model.BodyPart;
import com.ixtevel.android.model.ContentBlock;
import com.ixtevel.android.model.ExerciseDefinition;
import com.ixtevel.android.model.ExerciseDetail;
import com.ixtevel.android.model.ExerciseTag;
import com.ixtevel.android.model.MuscleMetadata;
import com.ixtevel.android.model.WorkoutSession;
import com.ixtevel.android.ui.history.HistoryViewModel;
import com.ixtevel.android.ui.settings.ActivityManageViewModel;
import com.ixtevel.android.ui.settings.ActivityManagementViewModel;
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel;
import com.ixtevel.android.ui.settings.FeedbackViewModel;
import com.ixtevel.android.ui.settings.RestReminderViewModel;
import com.ixtevel.android.ui.settings.SettingsViewModel;
import com.ixtevel.android.ui.settings.ThemePickerViewModel;
import com.ixtevel.android.ui.workout.IndoorRunViewModel;
import com.ixtevel.android.ui.workout.WorkoutScreenViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.history.HistoryScreenKt;
import app.settings.ui.AccountSettingsScreenKt;
import app.settings.ui.ActivityManageScreen;
import app.settings.ui.ActivityManagementScreenKt;
import app.settings.ui.BluetoothDevicesScreens;
import app.settings.ui.RestReminderComposablesKt;
import app.settings.ui.SettingsScreenKt;
import app.settings.ui.ThemePickerScreenKt;
import app.settings.ui.UsageGuideScreenKt;
import app.share.ui.ShareCardTheme;
import app.share.ui.WorkoutShareCardKt;
import feedback.FeedbackScreen;
import legal.LegalConsentScreen;
import ui.knowledge.ExerciseDetailScreenKt;
import ui.knowledge.ExerciseListScreenKt;
import ui.knowledge.MuscleKnowledgeScreens;
import ui.workout.IndoorRunScreenKt;
import ui.workout.WorkoutScreenKt;

public final class ScreenLambda2 implements Function2 {
    public final Object first;
    public final Object second;
    /**
     * These are the change flags saved from the original call; they are reused on every restart
     * once the lowest bit has been set.
     */
    public final int changed;
    public final int classId;

    /**
     * This constructor stores the two arguments in first/second order; the caller must place them
     * as the chosen branch casts them, or invoke throws ClassCastException.
     */
    public ScreenLambda2(int changed, int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Same fields with a different parameter order and first typed as Function0; branches 2, 7 and
     * 9 read the function from first and the model from second, which matches this shape.
     */
    public ScreenLambda2(Object second, Function0 first, int changed, int classId) {
        this.classId = classId;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // classId 0 to 21 select named targets; 22 or any other value falls to the default branch,
        // which runs WorkoutScreen.
        switch (this.classId) {
            case 0: {
                // The casts run before the call, so a wrongly typed capture fails here with
                // ClassCastException and not inside the screen.
                Function0 function = (Function0) this.first;
                FoodCaptureViewModel foodCaptureViewModel = (FoodCaptureViewModel) this.second;
                ((Number) p2).intValue();
                // changed | 1 sets the lowest flag bit before the value goes through
                // updateChangedFlags; for example, a saved value of 4 becomes 5.
                FoodCaptureScreenKt.FoodCaptureScreen(function, foodCaptureViewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                // Each branch returns Unit, so nothing is passed back to Compose.
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 function = (Function1) this.first;
                HistoryViewModel historyViewModel = (HistoryViewModel) this.second;
                ((Number) p2).intValue();
                // HistoryScreen takes a fifth int, passed as 0 here; ActivityManagementScreen,
                // RestReminderSettingsScreen and SettingsScreen below do the same.
                HistoryScreenKt.HistoryScreen(function, historyViewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            }
            case 2: {
                // Here the model is in second and the function in first, the reverse of cases 3 to
                // 6 and 8.
                WorkoutSession session = (WorkoutSession) this.second;
                Function0 function = (Function0) this.first;
                ((Number) p2).intValue();
                HistoryScreenKt.WorkoutSessionCard(session, function, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // The raw List cast checks no element types, so the list reaches
                // relatedExercisesCard exactly as it was captured.
                List list = (List) this.first;
                Function1 function = (Function1) this.second;
                ((Number) p2).intValue();
                ExerciseDetailScreenKt.relatedExercisesCard(list, function, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Cases 3 to 6 and 8 keep the data in first and a Function1 in second.
                ContentBlock contentBlock = (ContentBlock) this.first;
                Function1 function = (Function1) this.second;
                ((Number) p2).intValue();
                ExerciseDetailScreenKt.exerciseContentBlockView(contentBlock, function, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ExerciseDetail.TargetMuscles targetMuscles = (ExerciseDetail.TargetMuscles) this.first;
                Function1 function = (Function1) this.second;
                ((Number) p2).intValue();
                ExerciseDetailScreenKt.targetMusclesCard(targetMuscles, function, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ExerciseTag exerciseTag = (ExerciseTag) this.first;
                Function1 function = (Function1) this.second;
                ((Number) p2).intValue();
                ExerciseListScreenKt.tagFilterRow(exerciseTag, function, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                ExerciseDefinition exerciseDefinition = (ExerciseDefinition) this.second;
                Function0 function = (Function0) this.first;
                ((Number) p2).intValue();
                ExerciseListScreenKt.exerciseListItem(exerciseDefinition, function, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                BodyPart bodyPart = (BodyPart) this.first;
                Function1 function = (Function1) this.second;
                ((Number) p2).intValue();
                ExerciseListScreenKt.bodyPartSidebar(bodyPart, function, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                MuscleMetadata muscleMetadata = (MuscleMetadata) this.second;
                Function0 function = (Function0) this.first;
                ((Number) p2).intValue();
                MuscleKnowledgeScreens.muscleListItem(muscleMetadata, function, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                // Both arguments here are managers, and they go to LegalConsentScreen.Content in
                // first/second order.
                MivaTroManager mivaTroManager = (MivaTroManager) this.first;
                AuthManager authManager = (AuthManager) this.second;
                ((Number) p2).intValue();
                LegalConsentScreen.Content(mivaTroManager, authManager, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                // The three-argument content lambda is forwarded as it is, with no check for null;
                // the card has no title, so the string is only cast.
                String str = (String) this.first;
                Function3 function = (Function3) this.second;
                ((Number) p2).intValue();
                AccountSettingsScreenKt.SettingsCard(function, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Function0 function = (Function0) this.first;
                ActivityManageViewModel viewModel = (ActivityManageViewModel) this.second;
                ((Number) p2).intValue();
                ActivityManageScreen.Content(function, viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Function0 function = (Function0) this.first;
                ActivityManagementViewModel viewModel = (ActivityManagementViewModel) this.second;
                ((Number) p2).intValue();
                ActivityManagementScreenKt.ActivityManagementScreen(function, viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 function = (Function0) this.first;
                BluetoothDevicesViewModel viewModel = (BluetoothDevicesViewModel) this.second;
                ((Number) p2).intValue();
                BluetoothDevicesScreens.BluetoothDevicesScreen(function, viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 function = (Function0) this.first;
                FeedbackViewModel viewModel = (FeedbackViewModel) this.second;
                ((Number) p2).intValue();
                FeedbackScreen.show(function, viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Function0 function = (Function0) this.first;
                RestReminderViewModel viewModel = (RestReminderViewModel) this.second;
                ((Number) p2).intValue();
                RestReminderComposablesKt.RestReminderSettingsScreen(function, viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            }
            case 17: {
                Function1 function = (Function1) this.first;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.second;
                ((Number) p2).intValue();
                // Cases 1 and 17 and the default pass a Function1 in first, while branches 0, 12
                // to 16, 18 and 21 pass a Function0 next to their view model.
                SettingsScreenKt.SettingsScreen(function, settingsViewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            }
            case 18: {
                Function0 function = (Function0) this.first;
                ThemePickerViewModel themePickerViewModel = (ThemePickerViewModel) this.second;
                ((Number) p2).intValue();
                ThemePickerScreenKt.ThemePickerScreen(function, themePickerViewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                // The string and the list go straight to GuideSection, and the raw List cast
                // checks no element types.
                String str = (String) this.first;
                List list = (List) this.second;
                ((Number) p2).intValue();
                UsageGuideScreenKt.GuideSection(str, list, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                // Case 2 and this case both take a WorkoutSession, but here it is in first and is
                // paired with a ShareCardTheme in second.
                WorkoutSession session = (WorkoutSession) this.first;
                ShareCardTheme shareCardTheme = (ShareCardTheme) this.second;
                ((Number) p2).intValue();
                WorkoutShareCardKt.statsGrid(session, shareCardTheme, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                Function0 function = (Function0) this.first;
                IndoorRunViewModel viewModel = (IndoorRunViewModel) this.second;
                ((Number) p2).intValue();
                IndoorRunScreenKt.IndoorRunScreen(function, viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // The default branch expects a Function1 in first and a WorkoutScreenViewModel in
                // second; it is reached for classId 22 or any unlisted value.
                Function1 function = (Function1) this.first;
                WorkoutScreenViewModel workoutScreenViewModel = (WorkoutScreenViewModel) this.second;
                ((Number) p2).intValue();
                WorkoutScreenKt.WorkoutScreen(function, workoutScreenViewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

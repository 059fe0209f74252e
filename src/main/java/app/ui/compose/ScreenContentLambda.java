/*
 * Renders one of six Compose content branches, with kind choosing the branch and owner and extra
 * carrying that branch's two captured values. Kind 0 draws a settings top bar from a String and a
 * Function0. Kinds 1 to 4, and every other kind, draw a TextButton whose click callback is
 * remembered across recompositions and rebuilt only when its keyed input changes. Every branch
 * runs in the same order: a skip check, then an optional trace start, the body and the matching
 * trace end, then it returns Unit.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

import app.food.PermissionAction;

import com.ixtevel.android.ui.history.WorkoutDetailViewModel;
import com.ixtevel.android.ui.settings.DeleteAccountViewModel;
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel;

import app.settings.ui.ActivityManagementContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.history.ComposableSingletonsDetail;
import app.history.MultiActionLambda;

import app.settings.ui.DeleteAccountAction2;
import app.settings.ui.SettingsLambdas;
import app.settings.ui.SettingsComposables;

import ui.workout.CoreWorkoutComposables;

import permission.PermissionContent;

public final class ScreenContentLambda implements Function2 {
   // Selects which screen's composable content this instance renders.
   public final int kind;
   /**
    * First captured value, whose type depends on kind: a String for 0, a view model for 1, 3 and
    * 4, a Function1 for 2, and a Context for any other kind; a wrong pairing only fails, with
    * ClassCastException, when invoke runs, not at construction.
    */
   public final Object owner;
   /**
    * Second captured value: a Function0 for kinds 0 and 3, and otherwise a MutableState that is
    * handed to the click callback.
    */
   public final Object extra;

   public ScreenContentLambda(int kind, Object owner, Object extra) {
      this.kind = kind;
      this.owner = owner;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // When the low two bits of changed equal 2 and the composer reports it may skip, the
            // body is skipped and the group's previous output is kept; any other value in those
            // bits, e.g. 0 or 1, re-emits the content.
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Trace start and end are only called while tracing is active, and each start is
               // paired with an end inside the same else block.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-799771510, changed, -1, "com.ixtevel.android.ui.components.WebViewScreen.<anonymous> (WebViewScreen.kt:22)");
               }

               // owner is passed as the String and extra as the Function0, with 0 given as the
               // callee's changed flags.
               ActivityManagementContentKt.SettingsTopBar((String)this.owner, (Function0)this.extra, composer, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            WorkoutDetailViewModel viewModel = (WorkoutDetailViewModel)this.owner;
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1532707384, changed, -1, "com.ixtevel.android.ui.history.WorkoutDetailScreen.<anonymous> (WorkoutDetailScreen.kt:64)");
               }

               // The replace group brackets the remember logic so that its slot reads stay
               // together; the start and end calls must stay paired around it.
               composer.startReplaceGroup(1680648647);
               boolean changedInstance = composer.changedInstance(viewModel);
               MutableState deleteError = (MutableState)this.extra;
               Object remembered = composer.rememberedValue();
               // The callback is rebuilt only when the view model instance differs or the slot is
               // still empty on first composition. The MutableState is captured but is not part of
               // the key, so a new state object with the same view model keeps the old callback.
               if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                  remembered = new MultiActionLambda(0, viewModel, deleteError);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // Only this branch passes explicit colors, made from a fixed color value; the other
               // branches pass null for colors.
               ButtonKt.TextButton(onClick, null, false, null, TextButtonColorsKt.textButtonColors(ColorKt.Color(4293212469L), composer, 0), null, null, null, null, (Function3)ComposableSingletonsDetail.confirmButtonContent, composer, 805306368, 494);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            Function1 onValueChange = (Function1)this.owner;
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-679790927, changed, -1, "com.ixtevel.android.ui.settings.EditNicknameDialog.<anonymous> (AccountSettingsScreen.kt:469)");
               }

               composer.startReplaceGroup(-1020248405);
               // changed() compares the callback by equality, where changedInstance() compares by
               // identity, so an equal but new Function1 keeps the remembered callback.
               boolean callbackChanged = composer.changed(onValueChange);
               MutableState newNickname = (MutableState)this.extra;
               Object remembered = composer.rememberedValue();
               if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                  // Branch 9 of MultiActionLambda receives the value-change callback and the
                  // nickname state.
                  remembered = new MultiActionLambda(9, onValueChange, newNickname);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3)SettingsLambdas.confirmButtonContent, composer, 805306368, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            Function0 onLogout = (Function0)this.extra;
            DeleteAccountViewModel viewModel = (DeleteAccountViewModel)this.owner;
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-989587166, changed, -1, "com.ixtevel.android.ui.settings.DeleteAccountScreen.<anonymous> (DeleteAccountScreen.kt:347)");
               }

               composer.startReplaceGroup(653396665);
               // Bitwise | instead of || makes both checks run on every composition, so each input
               // is recorded in its slot every time; the callback is rebuilt when either the view
               // model instance or the Function0 changes.
               boolean inputsChanged = composer.changedInstance(viewModel) | composer.changed(onLogout);
               Object remembered = composer.rememberedValue();
               if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                  // Captures both the view model and the Function0, so both must be in the key
                  // above for the callback to see current values.
                  remembered = new DeleteAccountAction2(viewModel, onLogout, 1);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3)SettingsComposables.confirmButtonContent, composer, 805306368, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            result = Unit.INSTANCE;
            break;
         }
         case 4: {
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            CoreWorkoutViewModel viewModel = (CoreWorkoutViewModel)this.owner;
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(370390270, changed, -1, "com.ixtevel.android.ui.workout.CoreWorkoutScreen.<anonymous> (CoreWorkoutScreen.kt:328)");
               }

               composer.startReplaceGroup(-1778253585);
               // Same remember pattern as kind 1, keyed only on the view model instance, but
               // building branch 12 of MultiActionLambda.
               boolean changedInstance = composer.changedInstance(viewModel);
               MutableState deleteError = (MutableState)this.extra;
               Object remembered = composer.rememberedValue();
               if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                  remembered = new MultiActionLambda(12, viewModel, deleteError);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3)CoreWorkoutComposables.confirmButtonContent, composer, 805306368, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            result = Unit.INSTANCE;
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // The default covers any kind outside 0 to 4, so any other value is handled here and
            // owner must then be a Context.
            Context context = (Context)this.owner;
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-508617689, changed, -1, "com.ixtevel.android.util.PermissionGate.<anonymous> (PermissionGate.kt:248)");
               }

               composer.startReplaceGroup(-123492236);
               // Keyed on the Context instance alone; the rationale state is captured but not
               // compared.
               boolean changedInstance = composer.changedInstance(context);
               MutableState rationaleShown = (MutableState)this.extra;
               Object remembered = composer.rememberedValue();
               if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                  remembered = new PermissionAction(context, rationaleShown, 1);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3)PermissionContent.confirmButtonContent, composer, 805306368, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            result = Unit.INSTANCE;
         }
      }

      // result is assigned on every path, so invoke never returns null.
      return result;
   }
}

/*
 * Restart callback shared by two composables, chosen by kind, holding their arguments in a common
 * set of fields typed loosely enough for either. invoke switches on kind, casts each field back to
 * what that composable expects, and calls it with the composer.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.model.WorkoutPhaseSegment;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import camera.CameraPermissionScreenKt;
import permission.CameraPermission;

/**
 * 重组回调，两种用法：
 * kind 0：重新调用 segmentEditBottomSheet
 * kind 1：重新调用 CameraPermissionScreen（此时 $index 存放 $$changed，$$changed 存放 $$default）
 */
public final class SegmentContentLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Fixed by the constructor that was used: 0 for the segment form and 1 for the permission
     * form.
     */
    public final int kind;
    public final Function $content;
    public final int $index;
    public final int $$changed;
    public final Function0<Unit> $onDismiss;
    public final Function $onSave;
    /**
     * Typed as Object so it can hold a WorkoutPhaseSegment or a CameraPermission. Each branch
     * casts it, so the cast relies on kind matching the constructor used.
     */
    public final Object $segment;

    public SegmentContentLambda(WorkoutPhaseSegment workoutPhaseSegment, int i, Function0<Unit> function0, Function2<? super Composer, ? super Integer, Unit> function2, Function1<? super WorkoutPhaseSegment, Unit> function1, int i2) {
        this.kind = 0;
        this.$segment = workoutPhaseSegment;
        this.$index = i;
        this.$onDismiss = function0;
        this.$content = function2;
        this.$onSave = function1;
        this.$$changed = i2;
    }

    /**
     * The first int goes to $index and the second to $$changed, the reverse of how the segment
     * constructor names them.
     */
    public SegmentContentLambda(CameraPermission permission, Function0<Unit> function0, Function0 function02, Function3 function3, int i, int i2) {
        this.kind = 1;
        this.$segment = permission;
        this.$onDismiss = function0;
        this.$content = function02;
        this.$onSave = function3;
        this.$index = i;
        this.$$changed = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Any kind other than 0 takes the permission branch.
        switch (this.kind) {
            case 0:
                num.intValue();
                // Bit 0 is set on $$changed before updateChangedFlags adjusts it, and $index is
                // passed as the segment position.
                CoreWorkoutScreenKt.segmentEditBottomSheet((WorkoutPhaseSegment) this.$segment, this.$index, this.$onDismiss, (Function2) this.$content, (Function1) this.$onSave, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Only the flags held in $index are ORed with 1, so 4 becomes 5; the value in
                // $$changed passes on unchanged as the last argument.
                CameraPermissionScreenKt.CameraPermissionScreen((CameraPermission) this.$segment, this.$onDismiss, (Function0) this.$content, (Function3) this.$onSave, composer, RecomposeScopeImplKt.updateChangedFlags(this.$index | 1), this.$$changed);
                return Unit.INSTANCE;
        }
    }
}

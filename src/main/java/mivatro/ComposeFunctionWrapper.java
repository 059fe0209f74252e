/*
 * Restart lambda for composables that take two callbacks. invoke casts the first argument to
 * Composer, ignores the integer second argument, and re-calls the target chosen by kind with the
 * stored callbacks, returning Unit.
 */
package mivatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings.ui.AccountSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 restarts mivaTroScreen; any other value restarts DangerCard with the same two
 * callbacks.
 */
public final class ComposeFunctionWrapper implements Function2 {
    /**
     * Changed flags from the original call. invoke sets bit 0 and passes them through
     * updateChangedFlags before calling the target.
     */
    public final int changed;
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    /**
     * Argument order differs from field order: the third argument is the changed flags and the
     * fourth is the kind.
     */
    public ComposeFunctionWrapper(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.first = function0;
        this.second = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        int kind2 = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        if (kind2 == 0) {
            Function0 function0 = this.first;
            Function0 function02 = this.second;
            obj3 = Unit.INSTANCE;
            MivaTroKt.mivaTroScreen(function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        } else {
            Function0 function03 = this.first;
            Function0 function04 = this.second;
            obj3 = Unit.INSTANCE;
            AccountSettingsScreenKt.DangerCard(function03, function04, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
        return obj3;
    }
}

package mivatro;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A bar's title text: kind 0 the legal document's, 3 the outdoor run's; both draw the title alone. */
public final class ChipLabel implements Function2 {
    public final String title;
    public final int kind;

    public ChipLabel(String title, int kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MivaTroKt.label(this.title, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for composables that take a title, a URL and a callback. invoke casts the first
 * argument to Composer and ignores the integer. It then re-calls legalDocumentContent for kind 0,
 * or FeedbackScreen.showWebPage for any other kind, passing the stored changed flags with bit 0
 * set.
 */
package mivatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import feedback.FeedbackScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringComposeFunctionWrapper implements Function2 {
    public final Function0 content;
    public final int kind;
    public final String title;
    public final String url;
    public final int changed;

    /**
     * The fourth argument is the changed flags and the fifth is the kind. str becomes title and
     * str2 becomes url.
     */
    public StringComposeFunctionWrapper(String str, String str2, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.url = str2;
        this.content = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        int kind2 = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        if (kind2 == 0) {
            String str = this.title;
            String str2 = this.url;
            Function0 function0 = this.content;
            obj3 = Unit.INSTANCE;
            MivaTroKt.legalDocumentContent(str, str2, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        } else {
            String str3 = this.title;
            String str4 = this.url;
            Function0 function02 = this.content;
            obj3 = Unit.INSTANCE;
            // showWebPage takes the URL first and the title second, the reverse of
            // legalDocumentContent.
            FeedbackScreen.showWebPage(str4, str3, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
        return obj3;
    }
}

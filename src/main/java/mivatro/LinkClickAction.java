/*
 * Click handler that calls onLinkClick with a fixed URL and title, both chosen by kind. Each call
 * returns Unit.
 */
package mivatro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinkClickAction implements Function0 {
    public final int kind;
    public final Function2 onLinkClick;

    public LinkClickAction(Function2 function2, int i) {
        this.kind = i;
        this.onLinkClick = function2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Kinds 0 and 2 send the same URL/title pair.
        if (i == 0) {
            Function2 function2 = this.onLinkClick;
            function2.invoke("https://www.sample-host.example/terms.html", "\u7528\u6237\u534f\u8bae");
            return Unit.INSTANCE;
        } else if (i == 1) {
            Function2 function22 = this.onLinkClick;
            function22.invoke("https://www.sample-host.example/privacy.html", "\u9690\u79c1\u653f\u7b56");
            return Unit.INSTANCE;
        } else if (i != 2) {
            Function2 function23 = this.onLinkClick;
            function23.invoke("https://www.sample-host.example/privacy.html", "\u9690\u79c1\u653f\u7b56");
            return Unit.INSTANCE;
        } else {
            Function2 function24 = this.onLinkClick;
            function24.invoke("https://www.sample-host.example/terms.html", "\u7528\u6237\u534f\u8bae");
            return Unit.INSTANCE;
        }
    }
}

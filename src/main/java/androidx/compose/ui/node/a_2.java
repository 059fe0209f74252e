/*
 * Implements one Comparator whose behaviour is set by the int passed to the constructor: 0
 * delegates to LayoutNode, 1 delegates to LayoutIntrinsics_androidKt on Pairs, 2 compares byte
 * arrays inline, and any other value delegates to Uuid. Both arguments are cast to the chosen
 * branch's type, so arguments of the wrong type throw ClassCastException.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.uuid.Uuid;

// Variant 2 orders byte arrays by length first, then byte by byte.
public final class a_2 implements Comparator {
    public final int a;

    public a_2(int i) {
        a = i;
    }

    @Override
    public final int compare(Object t, Object t2) {
        switch (this.a) {
            case 0:
                return LayoutNode.a((LayoutNode) t, (LayoutNode) t2);
            case 1:
                return LayoutIntrinsics_androidKt.a((Pair) t, (Pair) t2);
            case 2:
                byte[] a = (byte[]) t;
                byte[] b = (byte[]) t2;
                if (a.length != b.length) {
                    return a.length - b.length;
                }
                for (int i = 0; i < a.length; i++) {
                    byte byte1 = a[i];
                    byte byte2 = b[i];
                    if (byte1 != byte2) {
                        // Bytes are signed, so (byte) 0x80 is -128 and sorts before 0x01; for {1,
                        // 2} against {1, 5} the result is 2 - 5 = -3.
                        return byte1 - byte2;
                    }
                }
                return 0;
            default:
                return Uuid.a((Uuid) t, (Uuid) t2);
        }
    }
}

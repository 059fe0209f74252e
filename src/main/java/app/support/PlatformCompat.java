/*
 * Holds stateless static one-liners over text layout, accessibility, input, back navigation and
 * Bluetooth GATT APIs. Each method either constructs a builder or layout, casts an object to a
 * framework interface, or forwards one call. The methods do not depend on each other.
 */
package app.support;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;

/**
 * Direct calls to newer android.* framework APIs, kept in one place.
 */
public abstract class PlatformCompat {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics checkBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // The true argument is useFallbackLineSpacing, and null asks isBoring to allocate new
        // Metrics; the result is null when the text cannot be laid out as boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment align, float spacingMultiplier, float spacingAdd, BoringLayout.Metrics metrics, boolean includePadding, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The framework constructor takes ellipsize and ellipsizedWidth before
        // useFallbackLineSpacing, so callers must use this wrapper's parameter order, not the
        // constructor's.
        return new BoringLayout(charSequence, textPaint, width, align, spacingMultiplier, spacingAdd, metrics, includePadding, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityStateListener(Object obj) {
        // A plain cast: an obj that does not implement the interface throws ClassCastException.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object obj) {
        // Same plain cast as above, so a non-callback obj throws ClassCastException.
        return (OnBackInvokedCallback) obj;
    }

    public static void writeGattDescriptor(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, byte[] bArr) {
        // This two-argument writeDescriptor returns an int status code, which is discarded here.
        bluetoothGatt.writeDescriptor(bluetoothGattDescriptor, bArr);
    }

    public static void setStaticLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}

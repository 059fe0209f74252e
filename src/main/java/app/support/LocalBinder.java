/*
 * A Binder subclass with no members of its own.
 */
package app.support;

import android.os.Binder;

public final class LocalBinder extends Binder {
}

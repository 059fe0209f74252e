/*
 * Exception for queue messages that takes a message string and hands it to its superclass.
 */
package app.queue;

import app.route.bridge.AccountSettingsClickAction;

public final class MessageException extends AccountSettingsClickAction {

    public MessageException(String str) {
        super(str, 0);
    }

    public MessageException(String str, int i) {
        super(str);
    }
}

/*
 * Publishes a StateSuccess carrying the matcher's value when the sender matches, and the shared
 * StateEmpty otherwise. The target must also be a StateReceiver, or the cast fails when
 * dispatching.
 */
package app.events;

import app.state.StateReceiver;
import app.state.StateSource;
import app.work.StateEmpty;
import app.work.StateResult;
import app.work.StateSuccess;

public final class EventDispatcher {
    public final StateMatcher matcher;
    public final StateSource target;

    public EventDispatcher(StateMatcher matcher, StateSource target) {
        this.matcher = matcher;
        this.target = target;
    }

    public final void dispatch(Object sender) {
        StateResult result = matcher.matches(sender)
                            ? new StateSuccess(matcher.value())
                            : StateEmpty.INSTANCE;
        ((StateReceiver) target).publish(result);
    }
}

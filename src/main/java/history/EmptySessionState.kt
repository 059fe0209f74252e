package history

import app.history.SessionLoading
import app.history.SessionResult

/** The detail state before the session is read. */
val EmptySessionState: SessionResult = SessionLoading

/*
 * Runs one write on workout_sessions inside its own transaction: a delete by id through the shared
 * statement, or an insert through the DAO's insert adapter.
 */
package app.data

import java.util.concurrent.Callable

/** kind 0 deletes the session whose id is [argument]; any other kind inserts the entity [argument]. */
class WorkoutSessionWriteCallable(
    val dao: WorkoutSessionDaoImpl,
    val argument: Any,
    val kind: Int,
) : Callable<Unit> {
    override fun call() {
        val database = dao.database
        if (kind == 0) {
            val statement = dao.deleteAdapter.acquire()
            statement.bindString(1, argument as String)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Marked successful only after the write; an exception skips this, so
                    // endTransaction rolls back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The outer finally returns the shared statement even when the transaction cannot
                // begin.
                dao.deleteAdapter.release(statement)
            }
        } else {
            database.beginTransaction()
            try {
                dao.insertAdapter.insert(argument)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}

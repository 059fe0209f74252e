package app.data

/**
 * The DAO of the workout_sessions table. Its one implementation, WorkoutSessionDaoImpl, holds the
 * statements that WorkoutSessionRepository runs.
 */
interface WorkoutSessionDao

/*
 * Names the three states a workout can be in: working, resting, idle.
 */
package com.ixtevel.android.model

enum class WorkoutPhase { WORKING, RESTING, IDLE }

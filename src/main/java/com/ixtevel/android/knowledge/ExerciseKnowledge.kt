package com.ixtevel.android.knowledge

import com.ixtevel.android.model.ExerciseDetail

/** One entry of the bundled exercise knowledge base, read as the model's ExerciseDetail. */
typealias ExerciseKnowledge = ExerciseDetail

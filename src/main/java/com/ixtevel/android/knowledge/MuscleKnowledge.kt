package com.ixtevel.android.knowledge

import com.ixtevel.android.model.MuscleDetail

/** One entry of the bundled muscle knowledge base, read as the model's MuscleDetail. */
typealias MuscleKnowledge = MuscleDetail

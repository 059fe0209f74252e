package ui.workout

import com.ixtevel.android.model.ExerciseDefinition
import kotlinx.serialization.json.JsonBuilder

/** 搜索结果的 key 生成器 */
val ExerciseKeyFunction: (ExerciseDefinition) -> Any = { ex ->
    "search_${ex.id}"
}

/** Json 构建配置：打开一个布尔开关 */
val JsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}

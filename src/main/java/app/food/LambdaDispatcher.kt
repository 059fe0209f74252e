/*
 * Implements many small single-argument lambdas in one Function1 class, and the kind fixed at
 * construction picks the body. Each branch casts its argument to the type it expects, so calling
 * an instance with another type throws ClassCastException. The branches cover a content
 * transition, Json builder settings, dispatcher lookups in a coroutine context, key selectors,
 * navigation builders and a serial descriptor. Kinds 19 and 21 build nested instances (20 and 22)
 * and pass them as receiver lambdas, so changing those bodies changes the pops.
 */
package app.food

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

import com.ixtevel.android.model.ExerciseDefinition
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutSession

import kotlin.coroutines.CoroutineContext

import app.dashboard.DashboardWidget
import app.settings.ui.ActivityConfigUi
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Lambda bodies dispatched via a switch on `kind`.
 */
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
  /**
   * The when branches on kind alone, and the else branch takes every value not listed, including
   * negative ones.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      // The enter side combines a fade with a vertical slide, and so does the exit side;
      // togetherWith plays the two at once.
      val t = p1 as AnimatedContentTransitionScope<*>
      (fadeIn() + slideInVertically()) togetherWith (fadeOut() + slideOutVertically())
    }
    1 -> {
      // Both Json branches return Unit, which lets an instance serve as a JsonBuilder.() -> Unit
      // configuration block.
      val it = p1 as JsonBuilder
      it.explicitNulls = true
      it.isLenient = true
      Unit
    }
    2 -> {
      val it = p1 as JsonBuilder
      it.explicitNulls = true
      it.ignoreUnknownKeys = true
      Unit
    }
    3 -> {
      val elem = p1 as CoroutineContext.Element
      // The safe cast yields null for context elements that are not dispatchers, so a caller can
      // use this to pick the dispatcher out of a context.
      elem as? CoroutineDispatcher
    }
    4 -> {
      val elem = p1 as CoroutineContext.Element
      elem as? ExecutorCoroutineDispatcher
    }
    5 -> {
      val v = p1
      v
    }
    6 -> {
      val it = p1 as DashboardWidget
      it.type
    }
    7 -> {
      val it = p1 as WorkoutSession
      it.id
    }
    8 -> {
      val it = p1 as ClassSerialDescriptorBuilder
      Unit
    }
    9 -> {
      val it = p1 as PopUpToBuilder
      it.saveState = true
      Unit
    }
    10 -> {
      // Kinds 10 through 18 have the same body, and each one declares a navigation argument of
      // string type.
      val it = p1 as NavArgumentBuilder
      it.type = NavType.StringType
      Unit
    }
    11 -> {
      val it = p1 as NavArgumentBuilder
      it.type = NavType.StringType
      Unit
    }
    12 -> {
      val it = p1 as NavArgumentBuilder
      it.type = NavType.StringType
      Unit
    }
    13 -> {
      val it = p1 as NavArgumentBuilder
      it.type = NavType.StringType
      Unit
    }
    14 -> {
      val it = p1 as NavArgumentBuilder
      it.type = NavType.StringType
      Unit
    }
    15 -> {
      val it = p1 as NavArgumentBuilder
      it.type = NavType.StringType
      Unit
    }
    16 -> {
      val it = p1 as NavArgumentBuilder
      it.type = NavType.StringType
      Unit
    }
    17 -> {
      val it = p1 as NavArgumentBuilder
      it.type = NavType.StringType
      Unit
    }
    18 -> {
      val it = p1 as NavArgumentBuilder
      it.type = NavType.StringType
      Unit
    }
    19 -> {
      // Pops up to the legal consent route before navigating.
      val it = p1 as NavOptionsBuilder
      // Kind 20 makes the pop inclusive.
      val builder = LambdaDispatcher(20)
      require("legal/consent".isNotBlank()) { "Cannot pop up to an empty route" }
      // The cast works because an extension function type on PopUpToBuilder is a Function1 taking
      // a PopUpToBuilder, which is the shape of this class.
      it.popUpTo("legal/consent", builder as PopUpToBuilder.() -> Unit)
      Unit
    }
    20 -> {
      val it = p1 as PopUpToBuilder
      it.inclusive = true
      Unit
    }
    21 -> {
      val it = p1 as NavOptionsBuilder
      // Pops up to the destination with id 0, and kind 22 makes that pop inclusive.
      it.popUpTo(0, LambdaDispatcher(22) as PopUpToBuilder.() -> Unit)
      Unit
    }
    22 -> {
      val it = p1 as PopUpToBuilder
      it.inclusive = true
      Unit
    }
    23 -> {
      val it = p1 as PopUpToBuilder
      it.saveState = true
      Unit
    }
    24 -> {
      // Prefixes the id, so an id of 7 yields disabled_7.
      val it = p1 as ActivityConfigUi
      "disabled_" + it.id
    }
    25 -> {
      val it = p1 as ClassSerialDescriptorBuilder
      // Five names are registered on the same receiver, each with the descriptor of its serializer.
      it.element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
      it.element("JsonNull", JsonNull.serializer().descriptor)
      // Here the descriptor is built by name as a string primitive and does not come from a
      // serializer.
      it.element("JsonLiteral", PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING))
      it.element("JsonObject", JsonObject.serializer().descriptor)
      it.element("JsonArray", JsonArray.serializer().descriptor)
      Unit
    }
    26 -> {
      val t = p1 as kotlin.collections.Map.Entry<String, JsonElement>
      val k = t.key as String
      val v = t.value as JsonElement
      val sb3 = java.lang.StringBuilder()
      // Passing the key through JsonPrimitive prints it as a quoted, escaped JSON string, so key a
      // with value 1 gives "a":1.
      sb3.append(JsonPrimitive(k).toString())
      sb3.append(':').append(v)
      sb3.toString()
    }
    27 -> {
      val it = p1 as WorkoutActivity
      it.rawValue
    }
    28 -> {
      val it = p1 as ExerciseDefinition
      "recent_" + it.id
    }
    else -> {
      // Unlike kind 28, this branch returns the exercise id without a prefix.
      val it = p1 as ExerciseDefinition
      it.id
    }
  }

}

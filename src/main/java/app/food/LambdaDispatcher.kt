package app.food

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

import com.ixtevel.android.auth.ServiceFactory
import com.ixtevel.android.model.ExerciseDefinition
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutSession

import kotlin.coroutines.CoroutineContext

import app.dashboard.DashboardWidget
import app.settings.ui.ActivityConfigUi

/**
 * Lambda bodies dispatched via a switch on `kind`.
 */
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
  /**
   * Each kind casts p1 without checking, so a wrong argument type throws ClassCastException; any
   * kind outside 0 to 28 falls to the ExerciseDefinition branch.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val t = p1 as AnimatedContentTransitionScope<*>
      (fadeIn() + slideInVertically()) togetherWith (fadeOut() + slideOutVertically())
    }
    1 -> {
      val it = p1 as t4.h_2
      it.b = true
      it.d = true
      Unit
    }
    2 -> {
      val it = p1 as t4.h_2
      it.b = true
      it.c = true
      Unit
    }
    3 -> {
      // A safe cast: an element of any other type yields null instead of throwing.
      val elem = p1 as CoroutineContext.Element
      elem as? f4.w_2
    }
    4 -> {
      val elem = p1 as CoroutineContext.Element
      elem as? f4.c1_2
    }
    5 -> {
      val v = p1
      v
    }
    6 -> {
      val it = p1 as DashboardWidget
      it.id
    }
    7 -> {
      val it = p1 as WorkoutSession
      it.id
    }
    8 -> {
      val it = p1 as q4.a_2
      Unit
    }
    9 -> {
      val it = p1 as y0.t0_2
      it.b = true
      Unit
    }
    10 -> {
      // Kinds 10 through 18 have identical bodies.
      val it = p1 as y0.i_2
      it.a()
      Unit
    }
    11 -> {
      val it = p1 as y0.i_2
      it.a()
      Unit
    }
    12 -> {
      val it = p1 as y0.i_2
      it.a()
      Unit
    }
    13 -> {
      val it = p1 as y0.i_2
      it.a()
      Unit
    }
    14 -> {
      val it = p1 as y0.i_2
      it.a()
      Unit
    }
    15 -> {
      val it = p1 as y0.i_2
      it.a()
      Unit
    }
    16 -> {
      val it = p1 as y0.i_2
      it.a()
      Unit
    }
    17 -> {
      val it = p1 as y0.i_2
      it.a()
      Unit
    }
    18 -> {
      val it = p1 as y0.i_2
      it.a()
      Unit
    }
    19 -> {
      // Pops up to the legal consent route before navigating.
      val it = p1 as y0.m0_2
      // Kind 20 is applied to a fresh instance, then its a and b are copied into f and g,
      // overwriting the false written to f above.
      val builder = LambdaDispatcher(20)
      require("legal/consent".isNotBlank()) { "Cannot pop up to an empty route" }
      it.e = "legal/consent"
      it.d = -1
      it.f = false
      val builderInstance = y0.t0_2()
      builder.invoke(builderInstance)
      it.f = builderInstance.a
      it.g = builderInstance.b
      Unit
    }
    20 -> {
      val it = p1 as y0.t0_2
      it.a = true
      Unit
    }
    21 -> {
      val it = p1 as y0.m0_2
      it.a(0, LambdaDispatcher(22))
      Unit
    }
    22 -> {
      val it = p1 as y0.t0_2
      it.a = true
      Unit
    }
    23 -> {
      val it = p1 as y0.t0_2
      it.b = true
      Unit
    }
    24 -> {
      // For id 7 this returns disabled_7; kind 28 uses the recent_ prefix the same way.
      val it = p1 as ActivityConfigUi
      "disabled_" + it.id
    }
    25 -> {
      val it = p1 as q4.a_2
      // Five names are registered on the same receiver, each with its own ServiceFactory kind from
      // 9 to 13.
      q4.a_2.a(it, "JsonPrimitive", t4.p(ServiceFactory(9)))
      val e2 = ServiceFactory(10)
      q4.a_2.a(it, "JsonNull", t4.p(e2))
      val e3 = ServiceFactory(11)
      q4.a_2.a(it, "JsonLiteral", t4.p(e3))
      val e4 = ServiceFactory(12)
      q4.a_2.a(it, "JsonObject", t4.p(e4))
      val e5 = ServiceFactory(13)
      q4.a_2.a(it, "JsonArray", t4.p(e5))
      Unit
    }
    26 -> {
      val t = p1 as kotlin.collections.Map.Entry<String, t4.m_2>
      val k = t.key as String
      val v = t.value as t4.m_2
      val sb3 = java.lang.StringBuilder()
      // The result is the written key, a colon, then the value's string form.
      u4.z_2.a(sb3, k)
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
      val it = p1 as ExerciseDefinition
      it.id
    }
  }

}

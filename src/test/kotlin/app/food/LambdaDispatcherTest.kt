/*
 * LambdaDispatcher(19), cast to a NavOptionsBuilder block, must pop up to legal/consent
 * inclusively. LambdaDispatcher(10), cast to a NavArgumentBuilder block, must give the sessionId
 * argument the String type.
 */
package app.food

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LambdaDispatcherTest {
    @Test
    fun leavingConsentPopsItAndRouteArgumentsAreStrings() {
        val options = navOptions(LambdaDispatcher(19) as NavOptionsBuilder.() -> Unit)
        assertEquals("legal/consent", options.popUpToRoute)
        assertTrue(options.isPopUpToInclusive())
        assertEquals(NavType.StringType, navArgument("sessionId", LambdaDispatcher(10) as androidx.navigation.NavArgumentBuilder.() -> Unit).argument.type)
    }
}

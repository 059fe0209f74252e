/*
 * Checks the app's dependency graph under Robolectric and its crash reporting. The first test
 * reads every Provider field on AppSingletonComponent by reflection, requires each to return one
 * lasting instance of its own type, and then confirms that MainActivity's injected fields hold
 * those same instances and that each of the 25 view models built through
 * ViewModelSwitchingProvider is registered in the activity's key map and can be made through
 * ViewModelProvider. The second test feeds a crash straight into CrashHandler, runs the app's
 * onCreate again, and waits for the stored reason to be cleared.
 */
package com.ixtevel.android

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.logging.CrashHandler
import dagger.internal.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObjectGraphTest {
    /**
     * The declared type makes getApplicationContext return the application as IxteVelApp, so the
     * test fails at once if the running application is of another type.
     */
    private val app: IxteVelApp = ApplicationProvider.getApplicationContext()

    @Test
    fun applicationGraphHoldsEverySingletonAndMainActivityGetsItsFieldsAndViewModels() {
        assertNotNull(app.clsLogger)
        val component = app.generatedComponent() as AppSingletonComponent
        // The filter matches the field type exactly, not by subtype, so only fields declared as
        // dagger.internal.Provider are counted.
        val providers = AppSingletonComponent::class.java.fields.filter { it.type == Provider::class.java }
        // Adding or removing a singleton binding changes this count and the class count below.
        assertEquals(31, providers.size)
        val singletons = providers.map { field ->
            val provider = field.get(component) as Provider<*>
            // Calling get twice and requiring the same object shows each provider keeps its
            // instance; the !! fails the test if a provider yields null.
            provider.get()!!.also { assertSame(it, provider.get()) }
        }
        // As many distinct classes as providers means no two providers hand out the same type.
        assertEquals(31, singletons.map { it.javaClass }.toSet().size)
        assertSame(app.clsLogger, component.clsLoggerProvider.get())

        // The detail view model reads its session id from the arguments: here the intent's extras.
        val intent = Intent(app, MainActivity::class.java).putExtra("sessionId", "s1")
        // setup runs create, start and resume, so field injection has happened before the checks
        // that follow.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertSame(component.qqLoginManagerProvider.get(), activity.qqLoginManager)
        assertSame(component.weiboLoginManagerProvider.get(), activity.weiboLoginManager)
        assertSame(component.profileSyncServiceProvider.get(), activity.profileSyncService)
        assertSame(component.themeManagerProvider.get(), activity.themeManager)
        // The userSession binding is the object held in the activity's mivaTroManager field.
        assertSame(component.userSessionProvider.get(), activity.mivaTroManager)
        assertSame(component.authManagerProvider.get(), activity.authManager)

        val activityComponent = activity.generatedComponent() as ActivityCImpl
        // The SavedStateHandle carries the same sessionId as the intent, so the view model that
        // reads it can be built directly here as well as through ViewModelProvider.
        val viewModelComponent = ViewModelComponentImpl(component, activityComponent.activityRetainedCImpl, SavedStateHandle(mapOf("sessionId" to "s1")))
        // Each index from 0 to 24 selects one case of the switching provider; only the class of
        // the built view model is kept.
        val classes = (0..24).map { ViewModelSwitchingProvider(component, viewModelComponent, it).get()!!.javaClass }
        assertEquals(25, classes.toSet().size)
        val viewModels = ViewModelProvider(activity)
        classes.forEach {
            // A class missing from the key map gives null, which fails the comparison with true.
            assertEquals(true, activityComponent.getViewModelKeys()[it])
            // The unchecked cast is needed because the list holds plain classes; the assertion
            // requires the activity's factory to build exactly that class.
            assertEquals(it, viewModels[it as Class<ViewModel>].javaClass)
        }
    }

    @Test
    fun crashIsSavedAndReportedOnTheNextStart() {
        // Clears any default handler, so the later check can only pass if onCreate installs a
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(null)
        val handler = CrashHandler(app)
        // The handler is called directly instead of throwing, so the test thread keeps running.
        handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // The stored reason is the throwable's toString: class name, a colon and the message.
        assertEquals("java.lang.IllegalStateException: boom", handler.prefs.getString("reason", null))

        app.onCreate()
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for at most 5 s, so the reason may be cleared after onCreate has
        // returned.
        while (handler.prefs.getString("reason", null) != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNull(handler.prefs.getString("reason", null))
        assert(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
    }
}

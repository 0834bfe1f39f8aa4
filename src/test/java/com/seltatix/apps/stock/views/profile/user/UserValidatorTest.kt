/*
 * Checks UserValidator's phone, name, email and birth-date rules after wiring AppDependencies with
 * reflective proxies, then asserts each result's validity or its error map.
 */
package com.seltatix.apps.stock.views.profile.user

import app.security.AppDependencies
import app.userproperties.TextUserProperty
import auth.AuthFlowHandler
import auth.AuthListener
import auth.AuthProviders
import auth.Counters
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import validation.DefaultPropertyType
import validation.PhoneStartDigitsError
import java.lang.reflect.Proxy

// The edit-profile form's field rules; the phone length comes from the auth providers' counters (10 digits).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserValidatorTest {
    /**
     * Builds a dynamic proxy of interface T whose every method ignores its arguments and returns
     * answer(method name), so unmatched methods answer null.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun rejectsBadProfileEntries() {
        val counters = object : Counters { override val primary = 8; override val secondary = 20; override val tertiary = 10 }
        // The Kotlin property counters is read through getCounters, the only method given a value
        // here.
        AppDependencies.initialize(answering<AuthProviders> { if (it == "getCounters") counters else null },
            answering<AuthFlowHandler> { null }, answering<AuthListener> { null })

        assertTrue(UserValidator.validatePhoneNumber("(212) 555-1234").isValid)
        // Ten digits but a leading 0, so the expected error is the start-digit one rather than the
        // length one.
        assertEquals(mapOf(TextUserProperty::class to PhoneStartDigitsError), UserValidator.validatePhoneNumber("0125551234").errors)
        // Nine digits, one short of ten, is expected to give the default error.
        assertEquals(mapOf(TextUserProperty::class to DefaultPropertyType), UserValidator.validatePhoneNumber("212555123").errors)
        assertFalse(UserValidator.validatePhoneNumber("").isValid)
        assertFalse(UserValidator.validateFirstName(" ").isValid)
        assertFalse(UserValidator.validateEmail("ann@example").isValid)
        // Exactly 13 years ago passes, while one day later fails, placing the age limit on that
        // day.
        assertTrue(UserValidator.validateDate(LocalDate.now().minusYears(13)).isValid)
        assertFalse(UserValidator.validateDate(LocalDate.now().minusYears(13).plusDays(1)).isValid)
    }
}

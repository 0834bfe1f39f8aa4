/*
 * Feeds SignUpPresenter five property sets in turn. A view whose other callbacks do nothing
 * records whether each set left the form valid or invalid, so the final list holds one entry per
 * call, in call order.
 */
package account.signup

import app.userproperties.DateTimeUserProperty
import app.userproperties.UserPropertyCollection
import store.StoreNumber
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The complete-profile screen's presenter: the form turns valid only with a favourite store and, if a
// birthday is given, an age of at least 13.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompleteProfilePresenterTest {
    @Test
    fun needsAStoreAndAnAdultBirthday() {
        val states = mutableListOf<String>()
        val presenter = SignUpPresenter()
        presenter.attachView(object : SignUpView {
            override fun showLoading() = Unit
            override fun hideLoading() = Unit
            override fun clearErrors() = Unit
            override fun navigateToNext() = Unit
            override fun showErrorMessage(error: Throwable) = Unit
            override fun showInvalidState() { states += "invalid" }
            override fun showValidState() { states += "valid" }
        })
        presenter.onPropertiesChanged(UserPropertyCollection())
        // A store number made of a single space still counts as no store.
        presenter.onPropertiesChanged(UserPropertyCollection(StoreNumber(" ")))
        // Twelve years back from today is under the age bound, so a store plus this birthday stays
        // invalid.
        presenter.onPropertiesChanged(UserPropertyCollection(StoreNumber("DT-101"), DateTimeUserProperty(LocalDate.now().minusYears(12))))
        presenter.onPropertiesChanged(UserPropertyCollection(StoreNumber("DT-101")))
        // Exactly thirteen years back passes, so the bound admits the thirteenth birthday itself.
        presenter.onPropertiesChanged(UserPropertyCollection(StoreNumber("DT-101"), DateTimeUserProperty(LocalDate.now().minusYears(13))))
        assertEquals(listOf("invalid", "invalid", "invalid", "valid", "valid"), states)
    }
}

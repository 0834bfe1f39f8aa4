/*
 * Carries a Serializable result back one navigation step. setBackStackResult stores it under a
 * shared key in the previous entry's SavedStateHandle and pops. The receiving destination then
 * observes that key on its own entry through getResultLiveData.
 */
package app.nav.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import java.io.Serializable

// A result is handed back to the previous back stack entry through its SavedStateHandle.
fun NavController.getResultLiveData(): LiveData<Any> {
    val resultLiveData = currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<Any>(BACK_STACK_RESULT_KEY)

    if (resultLiveData != null) {
        return resultLiveData
    }
    // With no current back stack entry, this returns a LiveData that is never set, so observers
    // never fire.
    return MutableLiveData<Any>()
}

fun NavController.setBackStackResult(result: Serializable) {
    previousBackStackEntry?.apply {
        savedStateHandle?.set(BACK_STACK_RESULT_KEY, result)
    }
    popBackStack()
}

private const val BACK_STACK_RESULT_KEY = "NavController_BackStack_Result"

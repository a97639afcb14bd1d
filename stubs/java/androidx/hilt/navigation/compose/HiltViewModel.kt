/*
 * Stands in for androidx.hilt:hilt-navigation-compose. The served 1.2.0 builds its factory through
 * HiltViewModelFactory.createInternal(Activity, Factory), which Dagger/Hilt 2.42 does not have, and
 * the checked-in generated code needs 2.42; this one builds it through 2.42's
 * createInternal(Activity, SavedStateRegistryOwner, Bundle, Factory). Written from its callers:
 * hiltViewModel() only.
 */
package androidx.hilt.navigation.compose

import android.content.Context
import android.content.ContextWrapper
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Returns the Hilt ViewModel of [viewModelStoreOwner]: a navigation destination's own one, or the
 * activity's when the owner is the activity (whose default factory is Hilt's).
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null
): VM {
    val factory = createHiltViewModelFactory(viewModelStoreOwner)
    return viewModel(viewModelStoreOwner = viewModelStoreOwner, key = key, factory = factory)
}

@Composable
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    if (viewModelStoreOwner is NavBackStackEntry) {
        HiltViewModelFactory.createInternal(
            LocalContext.current.findActivity(),
            viewModelStoreOwner,
            viewModelStoreOwner.arguments,
            viewModelStoreOwner.defaultViewModelProviderFactory
        )
    } else {
        null
    }

private fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $this")
}

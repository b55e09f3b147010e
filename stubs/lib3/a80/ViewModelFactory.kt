// Stands for the view-model factory of Hilt's dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
// (R8 name a80.ViewModelFactory, made with the activity and kind 1): it creates the retained component's holder
// view model, di.ViewModelCleaner, over the application graph's retained component.
package a80

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.delegate2.ComponentDelegate
import app.di.SingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import di.ViewModelCleaner

class ViewModelFactory(private val context: Context, private val kind: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
        return ViewModelCleaner(SingletonComponent(graph), ComponentDelegate()) as T
    }
}

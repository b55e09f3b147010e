// Stands for androidx.lifecycle.ViewModelKt (R8 short name b1_2): b is viewModelScope.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class b1_2 {
    private b1_2() {
    }

    public static CoroutineScope b(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}

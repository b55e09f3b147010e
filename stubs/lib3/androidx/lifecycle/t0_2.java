// Stands for androidx.lifecycle.SavedStateHandleSupport (R8 short name t0_2): d is savedStateHandlesVM.
package androidx.lifecycle;

public final class t0_2 {
    private t0_2() {
    }

    public static Object d(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}

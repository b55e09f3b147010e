/*
 * One-argument function reference that builds an InputMethodManagerImpl for a View. Its single
 * INSTANCE can be passed wherever a Function1 from View to that manager is expected.
 */
package app.textinput;

import android.view.View;

import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LegacyNodeFactoryHolder extends FunctionReferenceImpl implements Function1 {

    /**
     * Arity, owner class, name and signature are metadata kept by FunctionReferenceImpl; invoke
     * does not use them.
     */
    public static final LegacyNodeFactoryHolder INSTANCE = new LegacyNodeFactoryHolder(1, InputMethodManagerImpl.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a View fails the cast with ClassCastException.
        return new InputMethodManagerImpl((View) obj);
    }

    public LegacyNodeFactoryHolder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

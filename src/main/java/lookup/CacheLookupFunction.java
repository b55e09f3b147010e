/*
 * One-argument function that turns an integer index into a value by reading that index from the
 * cache's items. A non-null entry goes through transform. For a null entry, mode 0 returns the
 * shared PagingPlaceholderContentType instance, and any other mode returns a new
 * PagingPlaceholderKey built from the index.
 */
package lookup;

import app.util4.t_2;

import kotlin.jvm.functions.Function1;

public final class CacheLookupFunction extends t_2 implements Function1 {
    public final Function1 transform;
    public final BrandList cache;
    public final int mode;

    public CacheLookupFunction(int mode, Function1 transform, BrandList cache) {
        // An arity of 1 goes to the base, matching Function1.
        super(1);
        this.mode = mode;
        this.transform = transform;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object obj) {
        // A missing entry yields the shared empty result in mode 0, otherwise a result carrying the index
        switch (this.mode) {
            case 0: {
                // A non-Number argument throws ClassCastException, and intValue truncates, so 2.7
                // reads index 2.
                int n = ((Number)obj).intValue();
                Object object = this.cache.items().get(n);
                if (object == null) return androidx.paging.compose.PagingPlaceholderContentType.INSTANCE;
                return this.transform.invoke(object);
            }
            default: {
                int n = ((Number)obj).intValue();
                Object object = this.cache.items().get(n);
                if (object == null) return new androidx.paging.compose.PagingPlaceholderKey(n);
                return this.transform.invoke(object);
            }
        }
    }
}

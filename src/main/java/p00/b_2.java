/*
 * Loads a composition from a raw resource when called as a Callable. It first tries the cache
 * under key d. It then opens resource c and picks a parser: d_2.b over a zip stream, d_2.a over a
 * gzip-decoded stream, or d_2.a over the raw bytes. Cache hits and load failures come back wrapped
 * in n_2.
 */
package p00;

import android.content.Context;
import android.content.res.Resources;

import okio.BufferedSource;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class b_2 implements Callable {
    public final WeakReference a;
    public final Context b;
    public final int c;
    public final String d;

    public b_2(WeakReference weakReference, Context context, int i, String str) {
        this.a = weakReference;
        this.b = context;
        this.c = i;
        this.d = str;
    }

    public final Object call() {
        int i = this.c;
        Context context = (Context) this.a.get();
        // If the weakly held context has been collected, the strongly held context b is used
        // instead.
        if (context == null) {
            context = this.b;
        }
        String str = this.d;
        a_2 lottieComposition = null;
        // A null key skips the cache, and that same null key is then passed on to the parsers.
        if (str == null) {
            lottieComposition = null;
        } else {
            lottieComposition = v00.e_2.b.a(str);
        }
        if (lottieComposition != null) {
            return new n_2(lottieComposition);
        }
        try {
            // The raw resource may be a zip archive, a gzip stream or plain JSON
            BufferedSource source = ce0.b_2.c(ce0.b_2.h(context.getResources().openRawResource(i)));
            // The zip test runs before the gzip test, and both run before the plain fallback; each
            // test reads the same buffered source.
            if (d_2.c(source, d_2.c)) {
                ZipInputStream zipInputStream = new ZipInputStream(new ce0.i(source, 1));
                try {
                    return d_2.b(context, zipInputStream, str);
                } finally {
                    // b10.m_2.b closes the zip stream whether d_2.b returns or throws.
                    b10.m_2.b(zipInputStream);
                }
            } else if (d_2.c(source, d_2.d)) {
                try {
                    BufferedSource unzipped = ce0.b_2.c(ce0.b_2.h(new GZIPInputStream(new ce0.i(source, 1))));
                    String[] names = a10.b_2.e;
                    return d_2.a(new a10.c_2(unzipped), str, true);
                } catch (IOException e) {
                    // A gzip read failure is returned as an n_2 error rather than thrown.
                    return new n_2(e);
                }
            } else {
                String[] names = a10.b_2.e;
                return d_2.a(new a10.c_2(source), str, true);
            }
        } catch (Resources.NotFoundException e2) {
            // A missing resource id becomes an n_2 error. At this level no other exception type is
            // caught.
            return new n_2(e2);
        }
    }
}

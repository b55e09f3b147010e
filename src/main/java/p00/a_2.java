/*
 * Holds composition data in fields that are set outside these methods. a() collects distinct
 * strings, b() derives a time value from m, l and n, and c() rescales the image entries in map d
 * when the display scale changes, then returns d. toString prints "LottieComposition:" followed by
 * each y00.e_2 in j, indented by a tab.
 */
package p00;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.settings.codec.TaggedDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import u0.k0_2;

public final class a_2 {
    public float m;
    public u0.m_2 i;
    public Rect k;
    public k0_2 h;
    public float l;
    public float n;
    public float e;
    public final TaggedDelegate a = new TaggedDelegate(14);
    public final HashSet b = new HashSet();
    public int o = 0;
    public HashMap c;
    public HashMap f;
    public HashMap d;
    public ArrayList g;
    public ArrayList j;

    public final void a(String str) {
        // b10.c_2.a sees every string passed in, but b is a HashSet and so keeps each distinct
        // string once.
        b10.c_2.a(str);
        this.b.add(str);
    }

    public final float b() {
        // Computes (m - l) / n * 1000 and truncates it through long before returning it as a
        // float: m = 10, l = 0, n = 3 gives 3333.33, returned as 3333.0. With n of 0, positive
        // infinity becomes Long.MAX_VALUE and NaN becomes 0.
        return (long) ((((this.m - this.l) / this.n) * 1000.0f));
    }

    public final Map c() {
        // Rescales the image assets whenever the display scale has changed
        float currentScale = b10.m_2.c();
        if (currentScale != this.e) {
            for (Map.Entry entry : (Set<Map.Entry>) this.d.entrySet()) {
                HashMap hashMap = this.d;
                String str = (String) entry.getKey();
                l_2 asset = (l_2) entry.getValue();
                // The factor is old scale over new: e = 3 and currentScale = 1.5 give f = 2, so a
                // 100 by 50 entry becomes 200 by 100, truncated to int.
                float f = this.e / currentScale;
                int i = (int) (((float) asset.a) * f);
                int i2 = (int) (((float) asset.b) * f);
                l_2 scaledAsset = new l_2(i, i2, asset.c, asset.d, asset.e);
                Bitmap bitmap = asset.f;
                // An entry without a bitmap keeps f null, and only its sizes change.
                if (bitmap != null) {
                    scaledAsset.f = Bitmap.createScaledBitmap(bitmap, i, i2, true);
                }
                // Replacing the value of an existing key is not a structural change to a HashMap.
                // Writing into d while iterating its entrySet therefore does not throw
                // ConcurrentModificationException.
                hashMap.put(str, scaledAsset);
            }
        }
        // Updated even when nothing changed, so the next call compares against the scale just
        // used.
        this.e = currentScale;
        return this.d;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        Iterator it = this.j.iterator();
        while (it.hasNext()) {
            sb.append(((y00.e_2) it.next()).a("\t"));
        }
        return sb.toString();
    }
}

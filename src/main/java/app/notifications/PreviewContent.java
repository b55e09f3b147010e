/*
 * Stateless shared callback that draws SkinCareUtils.SettingsButton with a Function0 obtained
 * through the composer, unless the skip check below passes.
 */
package app.notifications;

import app.util4.SkinCareUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x1.l_2;
import x1.o_2;

public final class PreviewContent implements Function2 {
    public static final PreviewContent Instance = new PreviewContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Bits 0 and 1 of the second argument decide the skip. With 6, 6 & 3 = 2, so if
        // composer.y() is true only composer.L() runs. With 1, 1 & 3 = 1, and drawing always
        // proceeds.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            composer.R(1112864862);
            // A new DefaultValueProvider(0) is made and passed to composer.b0 only when H()
            // returns l_2.a. Otherwise the returned object is reused and must be a Function0.
            Object remembered = composer.H();
            if (remembered == l_2.a) {
                remembered = new DefaultValueProvider(0);
                composer.b0(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.p(false);
            SkinCareUtils.SettingsButton(null, function0, composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}

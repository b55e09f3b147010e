// R8 outline under the short name app.tasks.a0_2: j puts a Spacer of the given height (dp) below the previous
// element and returns the string resource for the next one (SpacerKt.Spacer, SizeKt.height, stringResource);
// c binds a query's string argument and makes the query's cancellation signal, as Room's generated DAO code does
// (RoomSQLiteQuery.bindString, then DBUtil.createCancellationSignal).
package app.tasks;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

public final class a0_2 {
    private a0_2() {
    }

    public static String j(Modifier modifier, float height, Composer spacerComposer, int resId, Composer composer) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.f_2.e(modifier, height), spacerComposer, 0);
        return StringResources_androidKt.stringResource(resId, composer, 0);
    }

    public static android.os.CancellationSignal c(h7.x_2 query, int index, String value) {
        query.bindString(index, value);
        return new android.os.CancellationSignal();
    }
}

// Stands for com.google.android.gms.common.internal.Preconditions (R8 short name n0_2, merged with
// ApiExceptionUtil): j = checkNotNull, c = checkArgument with a message, n = ApiExceptionUtil.fromStatus.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class n0_2 {
    private n0_2() {
    }

    public static <T> T j(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static void c(boolean expression, String message, Object... args) {
        Preconditions.checkArgument(expression, message, args);
    }

    public static ApiException n(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}

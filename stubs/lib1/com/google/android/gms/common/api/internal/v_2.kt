// Stands for com.google.android.gms.common.api.internal.RemoteCall (R8 name
// com.google.android.gms.common.api.internal.v_2): the real interface.
package com.google.android.gms.common.api.internal

typealias v_2<A, B> = RemoteCall<A, B>

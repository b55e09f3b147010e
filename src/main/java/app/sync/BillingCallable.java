/*
 * Runs one of several background jobs chosen by an integer tag, all behind a single Callable type.
 * The constructor fixes taskType and payload, and call() casts payload to the type its branch
 * expects, so a mismatched pair fails with ClassCastException. Tags 2 through 8 share one pattern:
 * acquire a prepared statement, run an update or delete between calls on the owning database
 * object, and pass the statement back to its provider in a finally block. The default branch
 * probes a billing service for its highest supported API levels, records feature flags on the
 * client, and reports the outcome through the connection task.
 */
package app.sync;

import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import app.data.DaoHolder3;
import app.data.DeleteQueryProvider;
import app.data.Holder;
import app.data.LazyContext;
import app.data.NetworkMonitor;
import app.data.ParameterBridge;
import app.data.ChatQuestionLoader;
import app.data.WorkSpecStatement;
import app.data.WorkSpecStatementHolder;
import h7.t_2;
import androidx.sqlite.db.SupportSQLiteStatement;
import v6.a_2;
import z10.b0_2;
import z10.e_2;
import z10.f0_2;
import z10.h0_2;
import z10.k_2;

import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzig;
import com.google.android.gms.internal.play_billing.zzjm;
import com.google.android.gms.internal.play_billing.zzjo;
import com.google.android.gms.internal.play_billing.zzjt;
import com.google.android.gms.internal.play_billing.zzjv;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class BillingCallable implements Callable {
    /**
     * Selects the branch in call(): 0 to 11 have their own cases, and every other value, negatives
     * included, takes the billing branch.
     */
    public final int taskType;
    /**
     * Public and mutable, so it can be assigned after construction; the no-arg constructor leaves
     * it null, so it must hold a ShapeToken before call() runs with tag 0.
     */
    public Object payload;

    public BillingCallable() {
        this.taskType = 0;
    }

    /**
     * Only the holder is kept; the request and string arguments are not stored, and the tag is
     * fixed at 1.
     */
    public BillingCallable(SubscriptionHolder holder, ServiceRequest ignored, String ignored2) {
        this.taskType = 1;
        this.payload = holder;
    }

    public BillingCallable(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    /**
     * Returns Unit.INSTANCE for tags 2 to 8, null for tags 9 and 11 and for the billing branch, a
     * new zzr for tag 0, and the zze() result for tag 10; tag 1 never returns normally.
     */
    @Override
    public final Object call() {
        Unit result;
        switch (this.taskType) {
            case 0:
                ShapeToken shapes = (ShapeToken) this.payload;
                return new zzr(shapes.value);
            case 1:
                Logger2 logger = ((SubscriptionHolder) this.payload).logger;
                logger.verifyState();
                ServiceComponent component = logger.component;
                Logger2.checkComponent(component);
                component.checkAccess();
                // Reached only if the three checks above pass without throwing, so a caller of
                // this tag always gets either a check's exception or this IllegalStateException.
                throw new IllegalStateException("Unexpected call on client side");
            case 2:
                Holder holder = (Holder) this.payload;
                DeleteQueryProvider deleteQueryProvider = (DeleteQueryProvider) holder.state;
                t_2 roomDatabase = (t_2) holder.owner;
                // The statement is acquired before the try, so if a() throws there is nothing to
                // pass back and c() is not called.
                SupportSQLiteStatement acquire = deleteQueryProvider.a();
                try {
                    roomDatabase.c();
                    try {
                        // If the update throws, p() is skipped, but k() in the inner finally still
                        // runs and the outer finally still hands the statement to the provider's
                        // c().
                        acquire.executeUpdateDelete();
                        roomDatabase.p();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    deleteQueryProvider.c(acquire);
                }
                return result;
            case 3:
                // Same acquire, run and release sequence as tag 2; only the holder type and its
                // field names differ.
                DaoHolder3 daoHolder32 = (DaoHolder3) this.payload;
                DeleteQueryProvider deleteQueryProvider2 = (DeleteQueryProvider) daoHolder32.statement;
                t_2 roomDatabase2 = (t_2) daoHolder32.database;
                SupportSQLiteStatement acquire2 = deleteQueryProvider2.a();
                try {
                    roomDatabase2.c();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.p();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase2.k();
                    }
                } finally {
                    deleteQueryProvider2.c(acquire2);
                }
                return result;
            case 4:
                // Same sequence as tag 2, reading the provider and database from a
                // ParameterBridge.
                ParameterBridge parameterBridge = (ParameterBridge) this.payload;
                DeleteQueryProvider deleteQueryProvider3 = (DeleteQueryProvider) parameterBridge.inner;
                t_2 roomDatabase3 = (t_2) parameterBridge.owner;
                SupportSQLiteStatement acquire3 = deleteQueryProvider3.a();
                try {
                    roomDatabase3.c();
                    try {
                        acquire3.executeUpdateDelete();
                        roomDatabase3.p();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase3.k();
                    }
                } finally {
                    deleteQueryProvider3.c(acquire3);
                }
                return result;
            case 5:
                // Same sequence as tag 2, reading the provider and database from a LazyContext.
                LazyContext lazyContext = (LazyContext) this.payload;
                DeleteQueryProvider deleteQueryProvider4 = (DeleteQueryProvider) lazyContext.statement;
                t_2 roomDatabase4 = (t_2) lazyContext.database;
                SupportSQLiteStatement acquire4 = deleteQueryProvider4.a();
                try {
                    roomDatabase4.c();
                    try {
                        acquire4.executeUpdateDelete();
                        roomDatabase4.p();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase4.k();
                    }
                } finally {
                    deleteQueryProvider4.c(acquire4);
                }
                return result;
            case 6:
                ChatQuestionLoader chatQuestionLoader = (ChatQuestionLoader) this.payload;
                // Same sequence as tag 2, but the statement comes from a WorkSpecStatement rather
                // than a DeleteQueryProvider.
                WorkSpecStatement workSpecStatement = (WorkSpecStatement) chatQuestionLoader.locationProviderUtils;
                t_2 roomDatabase5 = (t_2) chatQuestionLoader.context;
                SupportSQLiteStatement acquire5 = workSpecStatement.a();
                try {
                    roomDatabase5.c();
                    try {
                        acquire5.executeUpdateDelete();
                        roomDatabase5.p();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase5.k();
                    }
                } finally {
                    workSpecStatement.c(acquire5);
                }
                return result;
            case 7:
                NetworkMonitor networkMonitor = (NetworkMonitor) this.payload;
                WorkSpecStatement workSpecStatement2 = (WorkSpecStatement) networkMonitor.lock;
                t_2 roomDatabase6 = (t_2) networkMonitor.source;
                SupportSQLiteStatement acquire6 = workSpecStatement2.a();
                // Unlike the other statement tags, this one binds the string LOGGED_IN to
                // placeholder 1 before running, so the statement's SQL must have at least one
                // parameter.
                acquire6.bindString(1, "LOGGED_IN");
                try {
                    roomDatabase6.c();
                    try {
                        acquire6.executeUpdateDelete();
                        roomDatabase6.p();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase6.k();
                    }
                } finally {
                    workSpecStatement2.c(acquire6);
                }
                return result;
            case 8:
                WorkSpecStatementHolder statementHolder = (WorkSpecStatementHolder) this.payload;
                // Same sequence as tag 6, reading the statement and database from a
                // WorkSpecStatementHolder.
                WorkSpecStatement workSpecStatement3 = (WorkSpecStatement) statementHolder.statement;
                t_2 roomDatabase7 = (t_2) statementHolder.database;
                SupportSQLiteStatement acquire7 = workSpecStatement3.a();
                try {
                    roomDatabase7.c();
                    try {
                        acquire7.executeUpdateDelete();
                        roomDatabase7.p();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase7.k();
                    }
                } finally {
                    workSpecStatement3.c(acquire7);
                }
                return result;
            case 9:
                ((Runnable) this.payload).run();
                return null;
            case 10:
                return ((FirebaseAnalytics) this.payload).a.zze();
            case 11:
                a_2 asyncTask = (a_2) this.payload;
                // d is read to decide whether a d5.k_2 is swallowed, and is set true whenever any
                // throwable escapes; e is set true before any work starts.
                AtomicBoolean atomicBoolean = asyncTask.d;
                asyncTask.e.set(true);
                try {
                    // On Android, positive values lower a thread's priority, so the work below
                    // runs at reduced priority; the setting is not restored afterwards.
                    android.os.Process.setThreadPriority(10);
                    try {
                        asyncTask.i.c();
                    } catch (d5.k_2 e) {
                        // A d5.k_2 is swallowed only when d is already true; otherwise it reaches
                        // the outer catch, which sets d and rethrows.
                        if (!atomicBoolean.get()) {
                            throw e;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable error) {
                    // a(null) runs in this finally on failure and again below on success, so it is
                    // called exactly once whichever way the block exits.
                    try {
                        atomicBoolean.set(true);
                        throw error;
                    } finally {
                        asyncTask.a(null);
                    }
                }
                asyncTask.a(null);
                return null;
            default:
                b0_2 connectionTask = (b0_2) this.payload;
                e_2 billingClient = connectionTask.e;
                boolean connecting = false;
                synchronized (billingClient.a) {
                    // Both reads of b happen under the client's lock. A value of 3 ends the task
                    // with null, and 1 sets connecting, which later chooses the reporting branch
                    // and is passed to b() and a().
                    if (billingClient.b == 3) {
                        return null;
                    }
                    if (billingClient.b == 1) {
                        connecting = true;
                    }
                }
                Bundle bundle = null;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                    zzc.zzc(bundle, billingClient.c, billingClient.d, billingClient.C);
                }
                zzie reason = zzie.REASON_UNSPECIFIED;
                zzam service;
                // The service reference is copied under the lock and then used outside it, so the
                // lock is not held during the remote probe calls.
                synchronized (billingClient.a) {
                    service = billingClient.i;
                }
                // No probe is possible without a service, so this path skips both loops and
                // finishes with h0_2.j.
                if (service == null) {
                    billingClient.o(0);
                    int attempts = connectionTask.d;
                    zzie resetReason = zzie.SERVICE_RESET_TO_NULL;
                    k_2 billingResult = h0_2.j;
                    billingClient.n(attempts, resetReason, billingResult);
                    connectionTask.c(billingResult);
                } else {
                    String packageName = billingClient.g.getPackageName();
                    int responseCode = 3;
                    int subsLevel;
                    try {
                        // Probe the highest supported API level for subscriptions, then for in-app purchases.
                        for (subsLevel = 25; subsLevel >= 3; subsLevel--) {
                            // With a null bundle zzw is called; otherwise zzc receives the bundle
                            // as well.
                            responseCode = bundle == null ? service.zzw(subsLevel, packageName, "subs") : service.zzc(subsLevel, packageName, "subs", bundle);
                            // Stops at the first level that replies 0. If none does, the loop
                            // exits with subsLevel at 2, so k becomes false; a first 0 reply at 17
                            // leaves subsLevel at 17 and k true.
                            if (responseCode == 0) {
                                zzc.zzm("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                                break;
                            }
                        }
                        billingClient.k = subsLevel >= 3;
                        if (subsLevel < 3) {
                            zzc.zzm("BillingClient", "In-app billing API does not support subscription on this device.");
                            reason = zzie.SUBSCRIPTIONS_NOT_SUPPORTED;
                        }
                        for (int inAppLevel = 25; inAppLevel >= 3; inAppLevel--) {
                            responseCode = bundle == null ? service.zzw(inAppLevel, packageName, "inapp") : service.zzc(inAppLevel, packageName, "inapp", bundle);
                            if (responseCode == 0) {
                                // l is written only on a 0 reply, so if every level from 25 down
                                // to 3 fails, l keeps its earlier value and responseCode holds the
                                // reply for level 3.
                                billingClient.l = inAppLevel;
                                zzc.zzm("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                                break;
                            }
                        }
                        int level = billingClient.l;
                        billingClient.l = level;
                        // Each flag compares the in-app level to a fixed threshold; for example, l
                        // = 17 makes r, q, p, o, n and m true, and s, t, u, v and w false.
                        billingClient.w = level >= 26;
                        billingClient.v = level >= 24;
                        billingClient.u = level >= 21;
                        billingClient.t = level >= 20;
                        billingClient.s = level >= 19;
                        billingClient.r = level >= 17;
                        billingClient.q = level >= 16;
                        billingClient.p = level >= 15;
                        billingClient.o = level >= 14;
                        billingClient.n = level >= 9;
                        billingClient.m = level >= 6;
                        if (level < 3) {
                            zzc.zzn("BillingClient", "In-app billing API version 3 is not supported on this device.");
                            reason = zzie.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                        }
                        // responseCode here is the last in-app reply, which is 0 whenever any
                        // level succeeded; it also decides the branch taken after the try.
                        e_2.t(billingClient, responseCode);
                    } catch (Exception e3) {
                        zzc.zzo("BillingClient", "Exception while checking if billing is supported; try to reconnect", e3);
                        // DeadObjectException is a subclass of RemoteException, so it must be
                        // tested first; otherwise it would be reported as a plain remote
                        // exception.
                        boolean deadObject = e3 instanceof DeadObjectException;
                        zzie failureReason;
                        if (deadObject) {
                            failureReason = zzie.IS_BILLING_SUPPORTED_DEAD_OBJECT_EXCEPTION;
                        } else if (e3 instanceof RemoteException) {
                            failureReason = zzie.IS_BILLING_SUPPORTED_REMOTE_EXCEPTION;
                        } else if (e3 instanceof SecurityException) {
                            failureReason = zzie.IS_BILLING_SUPPORTED_SECURITY_EXCEPTION;
                        } else {
                            failureReason = zzie.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION;
                        }
                        // Only the generic case carries f0_2.a(e3) as detail; the three typed
                        // cases pass null.
                        String errorDetail = failureReason.equals(zzie.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION) ? f0_2.a(e3) : null;
                        connectionTask.e.o(0);
                        // A dead object yields h0_2.j, the same result as the missing-service
                        // path; every other exception yields h0_2.h.
                        k_2 billingResult3 = deadObject ? h0_2.j : h0_2.h;
                        connectionTask.b(billingResult3, failureReason, errorDetail, connecting);
                        connectionTask.c(deadObject ? h0_2.j : h0_2.h);
                        return null;
                    }
                    // A non-zero code means no in-app level replied 0. The reason passed on is
                    // whichever check above set it, or REASON_UNSPECIFIED if neither did.
                    if (responseCode != 0) {
                        k_2 billingResult2 = h0_2.b;
                        connectionTask.b(billingResult2, reason, null, connecting);
                        connectionTask.c(billingResult2);
                    } else {
                        try {
                            // elapsed may be null, in which case neither event gets a duration.
                            Long elapsed = connectionTask.a(connecting);
                            if (connecting) {
                                // With connecting true, the event records whether the attempt
                                // count d is positive and the count itself; otherwise a setup
                                // event is sent through h.X.
                                zzhz event = zzib.zzc();
                                event.zzo(6);
                                zzjt details = zzjv.zzc();
                                details.zza(connectionTask.d > 0);
                                details.zzl(connectionTask.d);
                                if (elapsed != null) {
                                    details.zzm(elapsed);
                                }
                                event.zzn(details);
                                billingClient.m((zzib) event.zze());
                            } else {
                                zzjm setupEvent = zzjo.zzc();
                                zzic setupDetails = zzig.zzc();
                                setupDetails.zzo(0);
                                setupEvent.zza(setupDetails);
                                if (elapsed != null) {
                                    setupEvent.zzl(elapsed);
                                }
                                connectionTask.e.h.X((zzjo) setupEvent.zze());
                            }
                        } catch (Throwable logError) {
                            // Logging failures are caught here, so they cannot stop c(h0_2.i) from
                            // running.
                            zzc.zzo("BillingClient", "Unable to log.", logError);
                        }
                        connectionTask.c(h0_2.i);
                    }
                }
                return null;
        }
    }
}

/*
 * Packs one of several deferred actions, with up to four values, into a single Runnable so it can
 * be handed to an executor. The constructor stores a type code and four untyped values. run()
 * switches on that code, casts the values to the types its branch expects, and performs the
 * action. The branches reschedule work, write stored metadata, forward an event to a registered
 * backend, release a preview surface, and publish a camera provider. Any code outside 0 to 5 takes
 * the camera-provider path. A type code paired with values of the wrong types fails only as a
 * ClassCastException inside run().
 */
package app.tasks;

import android.content.Context;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import com.appsflyer.internal.AFc1bSDK;
import com.appsflyer.internal.AFj1rSDK;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function1;

import app.backend.Backend;
import app.backendimpl.DefaultBackend;
import app.camera4.CameraController;
import app.concurrent.ResultFuture;
import app.core.BoundTask;
import app.data.DataHolder;
import app.data.Holder;
import app.event.EventPayload;
import app.event.TransportRequest;
import app.futures.FutureValue;
import app.guard.Guard;
import app.lifecycle.CameraProviderHandle;
import app.metadata.FileStore;
import app.persist.MetadataWriter;
import app.preview.TexturePreview;
import app.store.EventStore;
import app.transport.EventScheduler;
import app.transportapi.CompletionHandler;
import app.work.Scheduler;
import app.work.WorkSchedulers;
import app.workconfig.WorkConfiguration;
import app.workmodel.WorkIdentifier;

public final class DispatchRunnable
implements Runnable {
    // Selects which of the bundled actions run() performs.
    public final int type;
    /**
     * The receiver of the chosen action, or its first value; its expected type depends on type.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Parameters map in order to target, arg1, arg2, arg3 and type, so the parameter named arg2 is
     * stored in the field arg3.
     */
    public DispatchRunnable(Object each, Object arg, Object listener, Object arg2, int n) {
        this.type = n;
        this.target = each;
        this.arg1 = arg;
        this.arg2 = listener;
        this.arg3 = arg2;
    }

    @Override
    public final void run() {
        // Cases 0 to 5 each return on their own, so only other codes leave the switch and reach
        // the camera-provider code below.
        switch (this.type) {
            case 0: {
                ((HolderDispatcher)this.target).dispatch((DataHolder)this.arg1, (Executor)this.arg2, (Holder)this.arg3);
                return;
            }
            case 1: {
                List list = (List)this.target;
                WorkIdentifier workId = (WorkIdentifier)this.arg1;
                WorkConfiguration configuration = (WorkConfiguration)this.arg2;
                WorkDatabase workDatabase = (WorkDatabase)this.arg3;
                // Every scheduler in the list cancels the identifier before the same list is
                // passed to schedule, so cancellation always comes before rescheduling.
                Iterator<Scheduler> iterator = list.iterator();
                while (iterator.hasNext()) {
                    iterator.next().cancel(workId.id);
                }
                WorkSchedulers.schedule(configuration, workDatabase, (List<Scheduler>)list);
                return;
            }
            case 2: {
                // Passes the four values through unchanged.
                AFj1rSDK.b((AFj1rSDK)this.target, (Context)this.arg1, (Runnable)this.arg2, (AFc1bSDK)this.arg3);
                return;
            }
            case 3: {
                FileStore fileStore = (FileStore)this.target;
                String identifier = (String)this.arg1;
                Map map = (Map)this.arg2;
                List list = (List)this.arg3;
                MetadataWriter writer = (MetadataWriter)fileStore.writer;
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference)fileStore.userId;
                // A null user id is skipped; otherwise the reference is read a second time and
                // written, and the mark bit is never consulted.
                if ((String)atomicMarkableReference.getReference() != null) {
                    writer.writeUserId(identifier, (String)atomicMarkableReference.getReference());
                }
                // Keys and entries are written only when non-empty, so an empty map or list causes
                // no write.
                if (!map.isEmpty()) {
                    writer.writeKeys(identifier, map, false);
                }
                if (!list.isEmpty()) {
                    writer.writeEntries(identifier, list);
                }
                return;
            }
            case 4: {
                final EventScheduler eventHitHandler = (EventScheduler)this.target;
                TransportRequest request = (TransportRequest)this.arg1;
                String transportName = request.backendName;
                CompletionHandler handler = (CompletionHandler)this.arg2;
                EventPayload hit = (EventPayload)this.arg3;
                // A null target throws NullPointerException here, before the try block, so that
                // case never reaches the handler.
                eventHitHandler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    // Backends are looked up by the request's name, and an unknown name is
                    // reported to the handler as an IllegalArgumentException instead of being
                    // thrown.
                    Backend transportFactory = eventHitHandler.backends.get(transportName);
                    if (transportFactory == null) {
                        String string = "Transport backend '" + transportName + "' is not registered";
                        logger.warning(string);
                        handler.onComplete(new IllegalArgumentException(string));
                        return;
                    }
                    EventPayload gtagEvent = ((DefaultBackend)transportFactory).decorate(hit);
                    Guard uploader = eventHitHandler.guard;
                    // The decorated payload is wrapped in a BoundTask with code 5 and run through
                    // the guard, which is cast to EventStore.
                    BoundTask task = new BoundTask(eventHitHandler, request, gtagEvent, 5);
                    ((EventStore)uploader).runCritical(task);
                    // Success is reported with null only after runCritical returns; an exception
                    // from decorate or runCritical is logged and passed to the handler instead.
                    handler.onComplete(null);
                }
                catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    handler.onComplete(e);
                }
                return;
            }
            case 5: {
                TexturePreview preview = (TexturePreview)this.target;
                Surface surface = (Surface)this.arg1;
                ResultFuture resultFuture = (ResultFuture)this.arg2;
                HttpCallExecutor httpCallExecutor = (HttpCallExecutor)this.arg3;
                AppUtils.logDebug("TextureViewImpl", "Safe to release surface.");
                // The release listener fires at most once, because clearing it stops a later
                // release from firing it again.
                BoundTask listener = preview.releaseListener;
                if (listener != null) {
                    listener.fire();
                    preview.releaseListener = null;
                }
                surface.release();
                // The future and executor fields are cleared only if they still hold the ones
                // captured in this task, so newer ones assigned since then are kept.
                if (preview.releaseFuture == resultFuture) {
                    preview.releaseFuture = null;
                }
                if (preview.callExecutor != httpCallExecutor) return;
                preview.callExecutor = null;
                return;
            }
            default: 
        }
        FutureValue future = (FutureValue)this.target;
        Function1 function1 = (Function1)this.arg1;
        CameraController cameraController = (CameraController)this.arg2;
        Function1 function12 = (Function1)this.arg3;
        CameraProviderHandle provider = null;
        // On ExecutionException the error goes to the first callback and provider stays null.
        try {
            provider = (CameraProviderHandle)((Object)future.get());
        }
        catch (ExecutionException executionException) {
            function1.invoke((Object)executionException);
        }
        // The controller's provider is overwritten even on failure, so it becomes null; the second
        // callback runs only with a non-null provider.
        cameraController.provider = provider;
        if (provider == null) return;
        function12.invoke((Object)provider);
    }
}

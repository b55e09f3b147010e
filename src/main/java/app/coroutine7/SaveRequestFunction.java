/*
 * A suspend function of two arguments that writes one preference: given a PreferenceReader
 * receiver, it puts value under the request key and finishes with Unit. invoke makes a fresh copy
 * through create, binding the reader as receiver along with the caller's continuation, then runs
 * that copy's body at once with Unit. The three variants take identical paths in create, invoke
 * and invokeSuspend, so the variant number is only carried into the copies. The DataStore in
 * client is handed to each copy but not read in this class.
 */
package app.coroutine7;

import app.datastore.DataStore;
import app.dispatch4.AppHelpers;
import app.preferences.PreferenceKey;
import app.preferences.PreferenceReader;

import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveRequestFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * receiver stays null until create sets it on a copy; invokeSuspend casts it to
     * PreferenceReader, so the body only works on an instance made by create.
     */
    public Object receiver;
    public final Integer value;
    public final DataStore client;
    public final PreferenceKey request;

    public SaveRequestFunction(Integer num, DataStore dataStore, PreferenceKey preferenceKey, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.value = num;
        this.client = dataStore;
        this.request = preferenceKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                SaveRequestFunction saveRequestFunction = new SaveRequestFunction(this.value, this.client, this.request, continuation, 0);
                saveRequestFunction.receiver = obj;
                return saveRequestFunction;
            case 1:
                SaveRequestFunction saveRequestFunction2 = new SaveRequestFunction(this.value, this.client, this.request, continuation, 1);
                saveRequestFunction2.receiver = obj;
                return saveRequestFunction2;
            default:
                SaveRequestFunction saveRequestFunction3 = new SaveRequestFunction(this.value, this.client, this.request, continuation, 2);
                saveRequestFunction3.receiver = obj;
                return saveRequestFunction3;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        PreferenceReader preferenceReader = (PreferenceReader) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((SaveRequestFunction) create(preferenceReader, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SaveRequestFunction) create(preferenceReader, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SaveRequestFunction) create(preferenceReader, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwIfFailure gets the incoming result before the write, so if it throws, the
                // preference is not written.
                AppHelpers.throwIfFailure(obj);
                ((PreferenceReader) this.receiver).put(this.request, this.value);
                return Unit.INSTANCE;
            case 1:
                Object obj3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                ((PreferenceReader) this.receiver).put(this.request, this.value);
                return Unit.INSTANCE;
            default:
                Object obj4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                ((PreferenceReader) this.receiver).put(this.request, this.value);
                return Unit.INSTANCE;
        }
    }
}

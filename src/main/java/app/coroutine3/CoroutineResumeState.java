/*
 * Holds the saved state of a suspended seedDefaultUser call so it can be resumed. invokeSuspend
 * stores the result and re-enters seedDefaultUser with this object.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumeState extends ContinuationImpl {

    public Object result;

    public int label;

    public DefaultUserSeeder savedSeeder;

    public final DefaultUserSeeder seeder;

    public CoroutineResumeState(DefaultUserSeeder defaultUserSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.seeder = defaultUserSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which under Kotlin's suspend convention marks a resumed call
        // rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.seeder.seedDefaultUser(this);
    }
}

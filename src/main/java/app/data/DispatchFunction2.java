/*
 * Wraps one CommunityDao message operation on a fixed request as a Function1 whose single argument
 * is the Continuation, so a suspending AnimationRunner call can be handed around as a plain
 * function. kind picks the call: 0 saves, 1 replaces, 2 merges, and any other value removes the
 * request.
 */
package app.data;

import app.community5.CommunityMessageEntity;
import app.dalmezo.AnimationRunner;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction2
implements Function1 {
    public final int kind;
    public final CommunityDao owner;
    public final CommunityMessageEntity request;

    public DispatchFunction2(CommunityDao communityDao, CommunityMessageEntity communityMessageEntity, int n) {
        this.kind = n;
        this.owner = communityDao;
        this.request = communityMessageEntity;
    }

    @Override
    public final Object invoke(Object object) {
        // The default branch is written first but is only taken for values other than 0, 1 and 2,
        // so for example kind 3 or -1 removes the message.
        switch (this.kind) {
            default: {
                CommunityDao owner = this.owner;
                // Throws NullPointerException on a null owner before any message call. A non-Continuation
                // argument fails the cast.
                owner.getClass();
                return AnimationRunner.removeMessage(owner, this.request, (Continuation)object);
            }
            case 1: {
                CommunityDao owner = this.owner;
                owner.getClass();
                return AnimationRunner.replaceMessage(owner, this.request, (Continuation)object);
            }
            case 0: {
                CommunityDao owner = this.owner;
                owner.getClass();
                return AnimationRunner.saveMessage(owner, this.request, (Continuation)object);
            }
            // This case has no body, so kind 2 leaves the switch and reaches the mergeMessage call
            // after it.
            case 2:
        }
        CommunityDao owner = this.owner;
        owner.getClass();
        return AnimationRunner.mergeMessage(owner, this.request, (Continuation)object);
    }
}

/*
 * Wraps a call to AnimationRunner.mapReviews as a one-argument function. The captured ForumDao,
 * the three lists and the limit are fixed at construction, and the argument passed to invoke is
 * cast to the Continuation for that call.
 */
package app.data;

import app.dalmezo.AnimationRunner;
import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReviewMapper implements Function1 {

    public final ForumDao repository;
    public final int limit;
    public final List first;
    public final List second;
    public final List third;

    public ReviewMapper(ForumDao forumDao, List first, List second, List third, int limit) {
        this.repository = forumDao;
        this.first = first;
        this.second = second;
        this.third = third;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object value) {
        Continuation continuation = (Continuation) value;
        ForumDao forumDao = this.repository;
        // Throws NullPointerException here if repository is null, before mapReviews runs.
        forumDao.getClass();
        return AnimationRunner.mapReviews(forumDao, this.first, this.second, this.third, this.limit, continuation);
    }
}

/*
 * Performs one list-based write on a CommunityDao, with kind choosing the target and the DAO's
 * database field bracketing it: c() before, p() after the write returns, k() in a finally. Kind 0
 * passes the list to followedQuestionsLoader.g and returns its long[] result. Kinds 1 and 2 call
 * e(keys) on followedQuestionDetailsLoader and questionBinder, and kinds 3 to 9 plus the default
 * call n(keys) on one of eight source fields. Only kind 0 returns something other than Unit.
 */
package app.data;

import h7.t_2;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProductWriteTask implements Callable {
    // Selects which write call() performs
    public final int kind;
    public final CommunityDao database;
    public final List keys;

    public ProductWriteTask(CommunityDao communityDao, List list, int i) {
        this.kind = i;
        this.database = communityDao;
        this.keys = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                CommunityDao communityDao = this.database;
                t_2 roomDatabase = communityDao.database;
                roomDatabase.c();
                try {
                    // The long[] from g is returned unchanged after p(), so a caller using kind 0
                    // must cast call()'s Object result to long[].
                    long[] ids = communityDao.followedQuestionsLoader.g(this.keys);
                    roomDatabase.p();
                    return ids;
                } finally {
                    // c() sits outside the try, so if c() itself throws, k() is not called; once
                    // c() succeeds, k() runs whether or not the write throws.
                    roomDatabase.k();
                }
            case 1:
                CommunityDao communityDao2 = this.database;
                t_2 roomDatabase2 = communityDao2.database;
                roomDatabase2.c();
                try {
                    communityDao2.followedQuestionDetailsLoader.e(this.keys);
                    roomDatabase2.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.k();
                }
            case 2:
                CommunityDao communityDao3 = this.database;
                t_2 roomDatabase3 = communityDao3.database;
                roomDatabase3.c();
                try {
                    communityDao3.questionBinder.e(this.keys);
                    roomDatabase3.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.k();
                }
            case 3:
                CommunityDao communityDao4 = this.database;
                t_2 roomDatabase4 = communityDao4.database;
                // roomDatabase4 and roomDatabase5 are read from the same field before c() is
                // called, so c(), p() and k() all act on one object; each later pair works the
                // same way.
                t_2 roomDatabase5 = communityDao4.database;
                roomDatabase4.c();
                try {
                    communityDao4.followedQuestionSource.n(this.keys);
                    roomDatabase5.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase5.k();
                }
            case 4:
                CommunityDao communityDao5 = this.database;
                t_2 roomDatabase6 = communityDao5.database;
                t_2 roomDatabase7 = communityDao5.database;
                roomDatabase6.c();
                try {
                    communityDao5.topicSource.n(this.keys);
                    roomDatabase7.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase7.k();
                }
            case 5:
                CommunityDao communityDao6 = this.database;
                t_2 roomDatabase8 = communityDao6.database;
                t_2 roomDatabase9 = communityDao6.database;
                roomDatabase8.c();
                try {
                    communityDao6.topicPreviewSource.n(this.keys);
                    roomDatabase9.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase9.k();
                }
            case 6:
                CommunityDao communityDao7 = this.database;
                t_2 roomDatabase10 = communityDao7.database;
                t_2 roomDatabase11 = communityDao7.database;
                roomDatabase10.c();
                try {
                    communityDao7.messageInternalSource.n(this.keys);
                    roomDatabase11.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase11.k();
                }
            case 7:
                CommunityDao communityDao8 = this.database;
                t_2 roomDatabase12 = communityDao8.database;
                t_2 roomDatabase13 = communityDao8.database;
                roomDatabase12.c();
                try {
                    communityDao8.messageServerSource.n(this.keys);
                    roomDatabase13.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase13.k();
                }
            case 8:
                CommunityDao communityDao9 = this.database;
                t_2 roomDatabase14 = communityDao9.database;
                t_2 roomDatabase15 = communityDao9.database;
                roomDatabase14.c();
                try {
                    communityDao9.messageParentSource.n(this.keys);
                    roomDatabase15.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase15.k();
                }
            case 9:
                CommunityDao communityDao10 = this.database;
                t_2 roomDatabase16 = communityDao10.database;
                t_2 roomDatabase17 = communityDao10.database;
                roomDatabase16.c();
                try {
                    communityDao10.questionSource.n(this.keys);
                    roomDatabase17.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase17.k();
                }
            // Any kind not matched above, including negatives and values above 9, writes through
            // topicDetailSource.
            default:
                CommunityDao communityDao11 = this.database;
                t_2 roomDatabase18 = communityDao11.database;
                t_2 roomDatabase19 = communityDao11.database;
                roomDatabase18.c();
                try {
                    communityDao11.topicDetailSource.n(this.keys);
                    roomDatabase19.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase19.k();
                }
        }
    }
}

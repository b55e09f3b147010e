/*
 * Runs one of a set of storage and analytics operations as a Callable, picked by opType and
 * applied to target with argument. Most cases share one shape: cast target to a holder of a
 * RoomDatabase plus insert adapters or shared statements, cast argument to the entity, list, key
 * or query the case needs, then run the work. Writes return Unit.INSTANCE; reads return the built
 * entity or null when the cursor has no row. The types of target and argument must match what the
 * chosen case casts to, because call() checks nothing first and a wrong pairing fails at the cast.
 */
package app.sync;

import android.database.Cursor;

import app.community5.CommunityMessageEntity;
import app.data.CallbackAdapter;
import app.data.CommunityDao;
import app.data.CommunityMessageInsertAdapter;
import app.data.DaoHolder;
import app.data.DaoHolder2;
import app.data.DaoHolder3;
import app.data.DataHolder;
import app.data.DeleteQueryProvider;
import app.data.EntityInsertionAdapter;
import app.data.Holder;
import app.data.SkinRepository;
import app.ingredients.model.IngredientEntity;
import app.productui.ProductUiUtils;
import auth2.AuthorizationSession;
import barcode.BarcodeSearchEntity;
import barcode.BarcodeSearchWithProducts;
import braranex.BrandEntity;
import braranex.BrandWithCertificationsEntity;
import certification.CertificationEntity;
import collection.ArrayMap2;
import collection.LongSparseArray2;
import community.remotekeys.PopularQuestionRemoteKeysEntity;
import community.remotekeys.SavedQuestionRemoteKeysEntity;
import db.RoomDatabase;
import db.SharedStatement;
import db.SqlQuery;
import imagesearch.ImageSearchEntity;
import imagesearch.ImageSearchWithProducts;
import remotekeys.CommunityDiscussionByMeRemoteKeys;
import remotekeys.CommunityDiscussionNewestRemoteKeys;
import remotekeys.CommunityDiscussionPopularRemoteKeys;
import remotekeys.CommunityThreadMessageRemoteKeys;
import remotekeys2.QuestionRemoteKeysEntity;
import remotekeys2.TopicRemoteKeysEntity;
import sql.SupportSQLiteStatement;
import subscription.ActiveSubscription;
import topic.CommunityTopicDetailsEntity;
import util.DbUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DaoCallableRest implements Callable {
    // Selects which of the operations in call() runs.
    public final int opType;

    /**
     * The object the operation works on: a subscription holder, a logger, a DAO, a repository or
     * an adapter, depending on opType.
     */
    public final Object target;
    /**
     * The operation's input: an entity to insert, a list for a bulk insert, a key string, an app
     * info or a query to run and release.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them; a mismatch between opType and the runtime
     * types only surfaces inside call().
     */
    public DaoCallableRest(int opType, Object target, Object argument) {
        this.opType = opType;
        this.argument = argument;
        this.target = target;
    }

    @Override

    public final Object call() {
        switch (opType) {
            case 0: {
                Object target2 = target;
                Object arg2 = argument;
                SubscriptionHolder holder = (SubscriptionHolder) target2;
                // The logger is made ready before loading, so the load runs against an initialized
                // logger; the loaded value comes back wrapped in a ValueHolder.
                holder.logger.checkReady();
                AppInfo appInfo = (AppInfo) arg2;
                return new ValueHolder(holder.logger.loadForApp(appInfo.appId));
            }
            case 1: {
                Object target2 = target;
                Object arg2 = argument;
                Logger2 logger = ((SubscriptionHolder) target2).logger;
                // Readiness is checked, and the hits structure is initialized if needed, before
                // the string argument is looked up in it.
                logger.checkReady();
                HitResult hits = logger.hits;
                Logger2.ensureInitialized(hits);
                return hits.lookup((String) arg2);
            }
            case 2: {
                Object target2 = target;
                Object arg2 = argument;
                Logger2 logger = (Logger2) target2;
                AppInfo appInfo = (AppInfo) arg2;
                String appId = appInfo.appId;
                com.google.android.gms.common.internal.n0_2.j(appId);
                ConsentSettings settings = logger.getConsentSettings(appId);
                String appInstanceId;
                // The instance id is returned only when analytics storage is granted twice: in the
                // settings stored for this app id and in the consent value carried by the app info
                // itself. If either denies it, a debug line is logged and null is returned.
                if (settings.isGranted(ProductMetrics.ANALYTICS_STORAGE) && ConsentSettings.parse(100, appInfo.consentValue).isGranted(ProductMetrics.ANALYTICS_STORAGE)) {
                    appInstanceId = logger.resolveInstance(appInfo).getAppInstanceId();
                } else {
                    logger.zzj().debug.log("Analytics storage consent denied. Returning null app instance id");
                    appInstanceId = null;
                }
                return appInstanceId;
            }
            case 3: {
                Object target2 = target;
                Object arg2 = argument;
                Holder holder = (Holder) target2;
                RoomDatabase database = (RoomDatabase) holder.owner;
                RoomDatabase sameDatabase = (RoomDatabase) holder.owner;
                // Same insert pattern as the other single-entity inserts: begin, insert, mark
                // successful, and end in finally. If insert throws, the transaction ends without
                // being marked successful, so SQLite rolls it back.
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) holder.value).insert((ActiveSubscription) arg2);
                    // Both locals read the same holder field, so the transaction is begun, marked
                    // and ended on one database.
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 4: {
                Object target2 = target;
                Object arg2 = argument;
                DaoHolder2 holder = (DaoHolder2) target2;
                SharedStatement deleteStatement = (DeleteQueryProvider) holder.deleteStatement;
                RoomDatabase database = (RoomDatabase) holder.database;
                // The shared statement is acquired before the transaction and handed back in the
                // outer finally, so it is returned whether the delete succeeds or throws.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // Two parameters are bound: the string argument and the fixed text "LOGGED_IN".
                // Only rows that match both take part in the delete.
                statement.bindString(1, (String) arg2);
                statement.bindString(2, "LOGGED_IN");
                try {
                    database.beginTransaction();
                    try {
                        // The delete runs inside its own transaction, which commits only if
                        // executeUpdateDelete returns normally.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
            }
            case 5: {
                Object target2 = target;
                Object arg2 = argument;
                DaoHolder2 holder = (DaoHolder2) target2;
                RoomDatabase database = (RoomDatabase) holder.database;
                RoomDatabase sameDatabase = (RoomDatabase) holder.database;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) holder.sessionAdapter).insert((AuthorizationSession) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 6: {
                Object target2 = target;
                Object arg2 = argument;
                RoomDatabase database = (RoomDatabase) ((DaoHolder2) target2).database;
                SqlQuery query = (SqlQuery) arg2;
                Object returnVal = null;
                // A single-row read that opens no transaction; the false flag is passed where the
                // relation reads below pass true.
                Cursor cursor = DbUtil.query(database, query, false);
                try {
                    // Column positions are looked up by name once, before the row is read, so the
                    // reads below do not depend on the query's column order.
                    int userIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "user_id");
                    int userTypeIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "user_type");
                    int accessTokenIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "access_token");
                    int refreshTokenIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "refresh_token");
                    // Only the first row is used; an empty result leaves returnVal null, and the
                    // method returns null.
                    if (cursor.moveToFirst()) {
                        returnVal = new AuthorizationSession(cursor.getString(userIdIndex), cursor.getString(userTypeIndex), cursor.getString(accessTokenIndex), cursor.getString(refreshTokenIndex));
                    }
                    return returnVal;
                } finally {
                    // The cursor is closed and the query released even when reading a column
                    // throws.
                    cursor.close();
                    query.release();
                }
            }
            case 7: {
                Object target2 = target;
                Object arg2 = argument;
                DataHolder holder = (DataHolder) target2;
                RoomDatabase database = (RoomDatabase) holder.first;
                RoomDatabase sameDatabase = (RoomDatabase) holder.first;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) holder.second).insert((BarcodeSearchEntity) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 8: {
                Object target2 = target;
                Object arg2 = argument;
                SqlQuery query = (SqlQuery) arg2;
                DataHolder holder = (DataHolder) target2;
                RoomDatabase database = (RoomDatabase) holder.first;
                // The main query and the products lookup run in one transaction, so both read the
                // same state of the database.
                database.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(database, query, true);
                    try {
                        int searchIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "search_id");
                        ArrayMap2 productsBySearch = new ArrayMap2(0);
                        // First pass: each distinct search_id gets one empty list. Rows with ids
                        // "a", "a", "b" give the map {a: [], b: []}, and the repeated "a" adds
                        // nothing.
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(searchIdIndex);
                            if (!productsBySearch.containsKey(string)) {
                                productsBySearch.put(string, new ArrayList());
                            }
                        }
                        // Rewinds the cursor before the first row, so that moveToFirst below
                        // starts again after the first pass has left it at the end.
                        cursor.moveToPosition(-1);
                        // Fills the lists of the map, keyed by search id, before the result is
                        // built; the map must already hold every key of the cursor.
                        holder.populateProducts(productsBySearch);
                        // Pairs the first row's search with the list filled for its id; with no
                        // rows, the result is null and the transaction is still marked successful.
                        Object returnVal = cursor.moveToFirst() ? new BarcodeSearchWithProducts(new BarcodeSearchEntity(cursor.getString(searchIdIndex)), (ArrayList) productsBySearch.get(cursor.getString(searchIdIndex))) : null;
                        database.setTransactionSuccessful();
                        return returnVal;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            case 9: {
                Object target2 = target;
                Object arg2 = argument;
                SkinRepository repository = (SkinRepository) target2;
                RoomDatabase database = (RoomDatabase) repository.dataSource;
                RoomDatabase sameDatabase = (RoomDatabase) repository.dataSource;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) repository.localSource).insert((BrandEntity) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 10: {
                Object target2 = target;
                Object arg2 = argument;
                SkinRepository repository = (SkinRepository) target2;
                RoomDatabase database = (RoomDatabase) repository.dataSource;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) repository.dispatcher).insertAll((ArrayList) arg2);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 11: {
                Object target2 = target;
                Object arg2 = argument;
                SqlQuery query = (SqlQuery) arg2;
                SkinRepository repository = (SkinRepository) target2;
                RoomDatabase database = (RoomDatabase) repository.dataSource;
                database.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(database, query, true);
                    try {
                        // Same two-pass pattern as the barcode read, keyed by the long brand_id in
                        // a LongSparseArray2 instead of by a string id.
                        int brandIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "brand_id");
                        LongSparseArray2 certificationsByBrand = new LongSparseArray2(null);
                        while (cursor.moveToNext()) {
                            long brandId = cursor.getLong(brandIdIndex);
                            if (!certificationsByBrand.containsKey(brandId)) {
                                // Note the argument order of this put: the new empty list first,
                                // then the brand id it belongs to.
                                certificationsByBrand.put(new ArrayList(), brandId);
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Loads the certifications into the list of each brand id gathered above,
                        // before the first row is turned into the result.
                        repository.loadCertifications(certificationsByBrand);
                        // The brand entity is built from the id read as an int, while its list is
                        // found by the id read as a long; for rows with no brand, the result is
                        // null.
                        Object returnVal = cursor.moveToFirst() ? new BrandWithCertificationsEntity(new BrandEntity(cursor.getInt(brandIdIndex)), (ArrayList) certificationsByBrand.get(cursor.getLong(brandIdIndex))) : null;
                        database.setTransactionSuccessful();
                        return returnVal;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // The cases from here to case 23 are identical apart from the CommunityDao source used
            // and the entity type inserted, so each writes one community row or remote-key row in
            // its own transaction.
            case 15: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                RoomDatabase sameDatabase = dao.database;
                database.beginTransaction();
                try {
                    dao.questionDetailSource.insert((CommunityTopicDetailsEntity) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 16: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                RoomDatabase sameDatabase = dao.database;
                database.beginTransaction();
                try {
                    // Writes popular-question remote keys through the discussion anchor source.
                    dao.discussionAnchorSource.insert((PopularQuestionRemoteKeysEntity) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 17: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                RoomDatabase sameDatabase = dao.database;
                database.beginTransaction();
                try {
                    // Writes topic remote keys through the thread anchor source.
                    dao.threadAnchorSource.insert((TopicRemoteKeysEntity) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 18: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                RoomDatabase sameDatabase = dao.database;
                database.beginTransaction();
                try {
                    // Writes saved-question remote keys through the question topic source.
                    dao.questionTopicSource.insert((SavedQuestionRemoteKeysEntity) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 19: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                RoomDatabase sameDatabase = dao.database;
                database.beginTransaction();
                try {
                    // Writes question remote keys through the message source.
                    dao.messageSource.insert((QuestionRemoteKeysEntity) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 20: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                RoomDatabase sameDatabase = dao.database;
                database.beginTransaction();
                try {
                    // Writes popular-discussion remote keys through the user source.
                    dao.userSource.insert((CommunityDiscussionPopularRemoteKeys) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 21: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                RoomDatabase sameDatabase = dao.database;
                database.beginTransaction();
                try {
                    // Writes newest-discussion remote keys through the follow source.
                    dao.followSource.insert((CommunityDiscussionNewestRemoteKeys) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 22: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                RoomDatabase sameDatabase = dao.database;
                database.beginTransaction();
                try {
                    // Writes by-me discussion remote keys through the like source.
                    dao.likeSource.insert((CommunityDiscussionByMeRemoteKeys) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 23: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                RoomDatabase sameDatabase = dao.database;
                database.beginTransaction();
                try {
                    // Writes thread-message remote keys through the message status source.
                    dao.messageStatusSource.insert((CommunityThreadMessageRemoteKeys) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 24: {
                Object target2 = target;
                Object arg2 = argument;
                DaoHolder3 holder = (DaoHolder3) target2;
                RoomDatabase database = (RoomDatabase) holder.database;
                RoomDatabase sameDatabase = (RoomDatabase) holder.database;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) holder.imageSearchAdapter).insert((ImageSearchEntity) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 25: {
                Object target2 = target;
                Object arg2 = argument;
                DaoHolder3 holder = (DaoHolder3) target2;
                RoomDatabase database = (RoomDatabase) holder.database;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) holder.resultAdapter).insertAll((ArrayList) arg2);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 26: {
                Object target2 = target;
                Object arg2 = argument;
                SqlQuery query = (SqlQuery) arg2;
                DaoHolder3 holder = (DaoHolder3) target2;
                RoomDatabase database = (RoomDatabase) holder.database;
                database.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(database, query, true);
                    try {
                        // Same two-pass relation read as the barcode case: gather distinct search
                        // ids with empty lists, rewind, fill the lists, then build the first row's
                        // result.
                        int searchIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "search_id");
                        ArrayMap2 resultsBySearch = new ArrayMap2(0);
                        while (cursor.moveToNext()) {
                            String searchId = cursor.getString(searchIdIndex);
                            if (!resultsBySearch.containsKey(searchId)) {
                                resultsBySearch.put(searchId, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        holder.populateResults(resultsBySearch);
                        Object returnVal = null;
                        if (cursor.moveToFirst()) {
                            // With no rows, returnVal stays null, but the transaction is still
                            // marked successful, because only reading has taken place.
                            returnVal = new ImageSearchWithProducts(new ImageSearchEntity(cursor.getString(searchIdIndex)), (ArrayList) resultsBySearch.get(cursor.getString(searchIdIndex)));
                        }
                        database.setTransactionSuccessful();
                        return returnVal;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            case 27: {
                Object target2 = target;
                Object arg2 = argument;
                EntityInsertionAdapter entityInsertionAdapter = (EntityInsertionAdapter) target2;
                RoomDatabase database = (RoomDatabase) entityInsertionAdapter.database;
                RoomDatabase sameDatabase = (RoomDatabase) entityInsertionAdapter.database;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) entityInsertionAdapter.delegate).insertAll((List) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 28: {
                Object target2 = target;
                Object arg2 = argument;
                RoomDatabase database = (RoomDatabase) ((EntityInsertionAdapter) target2).database;
                SqlQuery query = (SqlQuery) arg2;
                // A single-row ingredient read without a transaction; its eight columns are all
                // resolved by name before the first row is read.
                Cursor cursor = DbUtil.query(database, query, false);
                try {
                    int ingredientIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "ingredient_id");
                    int nameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "name");
                    int indexIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "index");
                    int scoreIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "score");
                    int descriptionIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "description");
                    int inciNameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "inci_name");
                    int sourcesIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "scientific_sources");
                    int tagsIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "tags");
                    Object returnVal = null;
                    if (cursor.moveToFirst()) {
                        int ingredientId = cursor.getInt(ingredientIdIndex);
                        String name = cursor.getString(nameIndex);
                        int position = cursor.getInt(indexIndex);
                        // Each nullable column is tested with isNull before it is read, so SQL
                        // NULL becomes Java null instead of a default such as 0; the score is
                        // boxed for this reason.
                        Integer score = cursor.isNull(scoreIndex) ? null : Integer.valueOf(cursor.getInt(scoreIndex));
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String inciName = cursor.isNull(inciNameIndex) ? null : cursor.getString(inciNameIndex);
                        // The sources and tags columns are stored as single strings and are turned
                        // back into lists by their adapters; a NULL column passes null to the
                        // adapter.
                        List splitSources = SourceAdapter.splitSources(cursor.isNull(sourcesIndex) ? null : cursor.getString(sourcesIndex));
                        ArrayList parseNameList = MultiAdapter.parseNameList(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                        // The ingredient is built only when a first row exists; otherwise the
                        // method returns null.
                        returnVal = new IngredientEntity(ingredientId, name, position, score, description, inciName, splitSources, parseNameList);
                    }
                    return returnVal;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                Object target2 = target;
                Object arg2 = argument;
                DaoHolder holder = (DaoHolder) target2;
                // The fallback delete binds only the string argument, unlike case 4, which also
                // binds "LOGGED_IN"; acquire, transaction and release follow the same order.
                SharedStatement deleteStatement = (DeleteQueryProvider) holder.deleteStatement;
                RoomDatabase database = (RoomDatabase) holder.database;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindString(1, (String) arg2);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Hands the statement back to the shared provider, so later deletes can reuse
                    // it.
                    deleteStatement.release(statement);
                }
            }
        }
    }
}

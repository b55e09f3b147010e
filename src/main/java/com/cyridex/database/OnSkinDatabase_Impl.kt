package com.cyridex.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.CallbackAdapter
import app.data.CallExecutor
import app.data.ChatQuestionLoader
import app.data.CommunityDao
import app.data.DaoHolder
import app.data.DaoHolder2
import app.data.DaoHolder3
import app.data.DataCoordinator
import app.data.DataHolder
import dao.EntityDao
import app.data.EntityInsertAdapter
import app.data.EntityInsertionAdapter
import app.data.Holder
import app.data.LazyContext
import app.data.MultiTypeHandler
import app.data.NetworkMonitor
import app.data.ParameterBridge
import app.data.ProductDao
import app.data.ReviewDao
import app.data.SkinRepository
import app.data.StatementUpdateAdapter
import schema.SchemaCallback
import java.util.Collections

public class OnSkinDatabase_Impl : OnSkinDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create exactly one
     * instance per database object.
     */
    private val _entityDao: Lazy<EntityDao> = lazy {
        EntityDao(this)
    }

    private val _reviewDao: Lazy<ReviewDao> = lazy {
        ReviewDao(this)
    }

    private val _daoHolder: Lazy<DaoHolder> = lazy {
        DaoHolder(this)
    }

    private val _holder: Lazy<Holder> = lazy {
        Holder(this)
    }

    private val _communityDao: Lazy<CommunityDao> = lazy {
        CommunityDao(this)
    }

    private val _networkMonitor: Lazy<NetworkMonitor> = lazy {
        NetworkMonitor(this)
    }

    private val _daoHolder2: Lazy<DaoHolder2> = lazy {
        DaoHolder2(this)
    }

    private val _daoHolder3: Lazy<DaoHolder3> = lazy {
        DaoHolder3(this)
    }

    private val _productDao: Lazy<ProductDao> = lazy {
        ProductDao(this)
    }

    private val _dataHolder: Lazy<DataHolder> = lazy {
        DataHolder(this)
    }

    private val _lazyContext: Lazy<LazyContext> = lazy {
        LazyContext(this)
    }

    // This DAO gets its database and an adapter built from an insert and an update adapter
    private val _callbackAdapter: Lazy<CallbackAdapter> = lazy {
        val adapter = CallbackAdapter()
        // Both fields are set before the lambda returns, so no caller can see an adapter without
        // its database or upsert adapter.
        adapter.database = this
        adapter.upsertAdapter = EntityInsertionAdapter(EntityInsertAdapter(this, 5, false), StatementUpdateAdapter(this, 5))
        adapter
    }

    private val _skinRepository: Lazy<SkinRepository> = lazy {
        SkinRepository(this)
    }

    private val _entityInsertionAdapter: Lazy<EntityInsertionAdapter> = lazy {
        EntityInsertionAdapter(this)
    }

    private val _callExecutor: Lazy<CallExecutor> = lazy {
        CallExecutor(this)
    }

    private val _multiTypeHandler: Lazy<MultiTypeHandler> = lazy {
        MultiTypeHandler(this)
    }

    private val _dataCoordinator: Lazy<DataCoordinator> = lazy {
        DataCoordinator(this)
    }

    private val _parameterBridge: Lazy<ParameterBridge> = lazy {
        ParameterBridge(this)
    }

    private val _chatQuestionLoader: Lazy<ChatQuestionLoader> = lazy {
        ChatQuestionLoader(this)
    }

    /**
     * Observers are notified only for the table names listed here. A table that is missing from
     * this list never invalidates the queries or flows that read it. The two empty maps mean that
     * no shadow tables and no views are tracked.
     */
    public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        HashMap(0),
        HashMap(0),
        "user",
        "authorization_session",
        "product",
        "image_search",
        "barcode_search",
        "questions_skin_and_hair_profile",
        "answers_skin_and_hair_profile",
        "tips_skin_and_hair_profile",
        "image_search_score",
        "all_certifications",
        "brands",
        "brand_and_certifications",
        "ingredients",
        "product_and_ingredients",
        "recommendations",
        "product_history_recent",
        "product_favorite",
        "product_manual_search_recent",
        "product_skin_match",
        "product_skin_match_tag",
        "product_hair_match",
        "product_hair_match_group",
        "product_hair_match_ingredient",
        "rate_the_app_trigger",
        "chat_conversation",
        "chat_questions",
        "product_popular_id",
        "last_uv_index",
        "sunscreen_product_id",
        "user_review",
        "user_review_product_metrics",
        "user_review_for_products_remote_keys",
        "user_review_message",
        "user_review_ownership",
        "my_review_remote_keys",
        "my_review",
        "my_review_detailed",
        "mystery_product",
        "active_subscription",
        "community_topic_preview",
        "community_topic_details",
        "community_question",
        "community_message",
        "community_popular_question_remote_keys",
        "community_saved_question_remote_keys",
        "community_topic_remote_keys",
        "community_followed_question",
        "community_topic_question_remote_keys",
        "community_topic_question_anchor",
        "community_popular_question_anchor",
        "community_saved_question_anchor",
        "community_topic_anchor",
        "community_discussion_message_anchor",
        "community_discussion_popular_message_remote_keys",
        "community_discussion_newest_message_remote_keys",
        "community_discussion_by_me_message_remote_keys",
        "community_thread_message_anchor",
        "community_thread_message_remote_keys",
    )

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // On open, Room compares the identity hash stored in the database with these hashes. A
        // mismatch that no migration covers makes the open fail, so the hashes must match the
        // schema that SchemaCallback creates.
        val _openCallback: RoomOpenHelper =
            RoomOpenHelper(
                config,
                SchemaCallback(this),
                "3e3613223310b4a8fc6c8fc7cecd38e0",
                "2703a46e7505e72db0afd6a79b481605",
            )
        // The two false flags keep the file out of the no-backup directory and forbid data loss
        // when recovering from a failed open.
        val _helperConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        // The factory comes from the configuration, so the SQLite implementation can be swapped
        // without changing this class.
        return config.sqliteOpenHelperFactory.create(_helperConfig)
    }

    /**
     * No auto-migrations are defined. Version upgrades depend only on the migrations or fallback
     * given in the configuration.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            MutableList<Migration> = mutableListOf()

    /**
     * An empty set means that the builder does not need to supply any AutoMigrationSpec instances.
     */
    public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Each class maps to an empty list, so none of them needs a converter instance supplied by the
     * builder. A class that starts using a provided converter has to be listed with it here, or
     * Room cannot check that the converter was supplied.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val emptyList: List<Class<*>> = Collections.emptyList()
        return hashMapOf<Class<*>, List<Class<*>>>(NetworkMonitor::class.java to emptyList,
            DaoHolder2::class.java to emptyList, DaoHolder3::class.java to emptyList, ProductDao::class.java to
            emptyList, DataHolder::class.java to emptyList, LazyContext::class.java to emptyList,
            CallbackAdapter::class.java to emptyList, SkinRepository::class.java to emptyList,
            EntityInsertionAdapter::class.java to emptyList, CallExecutor::class.java to emptyList,
            MultiTypeHandler::class.java to emptyList, DataCoordinator::class.java to emptyList, ParameterBridge::class.java
            to emptyList, ChatQuestionLoader::class.java to emptyList, EntityDao::class.java to emptyList,
            ReviewDao::class.java to emptyList, DaoHolder::class.java to emptyList, Holder::class.java to emptyList,
            CommunityDao::class.java to emptyList)
    }

    /**
     * Each getter reads its lazy field, so the first call creates the object and later calls
     * return the same instance.
     */
    public override fun getDaoHolder(): DaoHolder = _daoHolder.value

    public override fun getProductDao(): ProductDao = _productDao.value

    public override fun getParameterBridge(): ParameterBridge = _parameterBridge.value

    public override fun getCallExecutor(): CallExecutor = _callExecutor.value

    public override fun getLazyContext(): LazyContext = _lazyContext.value

    public override fun getChatQuestionLoader(): ChatQuestionLoader = _chatQuestionLoader.value

    public override fun getNetworkMonitor(): NetworkMonitor = _networkMonitor.value

    public override fun getReviewDao(): ReviewDao = _reviewDao.value

    public override fun getDaoHolder2(): DaoHolder2 = _daoHolder2.value

    public override fun getEntityDao(): EntityDao = _entityDao.value

    public override fun getHolder(): Holder = _holder.value

    public override fun getDataHolder(): DataHolder = _dataHolder.value

    public override fun getSkinRepository(): SkinRepository = _skinRepository.value

    public override fun getCallbackAdapter(): CallbackAdapter = _callbackAdapter.value

    public override fun getCommunityDao(): CommunityDao = _communityDao.value

    public override fun getMultiTypeHandler(): MultiTypeHandler = _multiTypeHandler.value

    public override fun getDataCoordinator(): DataCoordinator = _dataCoordinator.value

    public override fun getDaoHolder3(): DaoHolder3 = _daoHolder3.value

    public override fun getEntityInsertionAdapter(): EntityInsertionAdapter = _entityInsertionAdapter.value
}

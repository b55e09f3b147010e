/*
 * Declares the database type as an abstract class whose only members are nineteen abstract
 * accessors, one for each DAO or helper type. A concrete subclass creates and returns the
 * instances, and callers reach each data access object through these methods instead of
 * constructing it themselves.
 */
package com.cyridex.database

import androidx.room.RoomDatabase
import app.data.CallExecutor
import app.data.ChatQuestionLoader
import app.data.CommunityDao
import app.data.DaoHolder
import app.data.DaoHolder2
import app.data.DaoHolder3
import app.data.DataCoordinator
import app.data.DataHolder
import app.data.EntityInsertionAdapter
import app.data.Holder
import app.data.LazyContext
import app.data.MultiTypeHandler
import app.data.ParameterBridge
import app.data.ProductDao
import app.data.ReviewDao
import app.data.SkinRepository
import app.data.CallbackAdapter
import dao.EntityDao
import app.data.NetworkMonitor

/**
 * Extends h7.t_2, not the imported RoomDatabase, and any concrete subclass must implement every
 * accessor below.
 */
public abstract class OnSkinDatabase : h7.t_2() {
    /**
     * Each accessor takes no arguments, so the subclass alone decides whether instances are shared
     * or built per call.
     */
    abstract fun getDaoHolder(): DaoHolder
    abstract fun getProductDao(): ProductDao
    abstract fun getParameterBridge(): ParameterBridge
    abstract fun getCallExecutor(): CallExecutor
    abstract fun getLazyContext(): LazyContext
    abstract fun getChatQuestionLoader(): ChatQuestionLoader
    abstract fun getNetworkMonitor(): NetworkMonitor
    abstract fun getReviewDao(): ReviewDao
    abstract fun getDaoHolder2(): DaoHolder2
    abstract fun getEntityDao(): EntityDao
    abstract fun getHolder(): Holder
    abstract fun getDataHolder(): DataHolder
    abstract fun getSkinRepository(): SkinRepository
    abstract fun getCallbackAdapter(): CallbackAdapter
    abstract fun getCommunityDao(): CommunityDao
    abstract fun getMultiTypeHandler(): MultiTypeHandler
    abstract fun getDataCoordinator(): DataCoordinator
    abstract fun getDaoHolder3(): DaoHolder3
    abstract fun getEntityInsertionAdapter(): EntityInsertionAdapter
}

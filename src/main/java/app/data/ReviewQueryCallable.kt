/*
 * Runs one of six read queries on the dao's database, chosen by kind, and maps the result rows to
 * review entities. Kinds 0, 1, 3 and 5 and the default branch map only the first row to one
 * entity, and return null when there are no rows. Kinds 2 and 4 return a list with one entity per
 * row. Every branch closes its cursor in finally, and kinds 0 to 4 also call B() on the query
 * there. Kind 5 and the default branch do not; finalize calls B() for kinds 5 and 6. Kind 1 alone
 * reads reviews and then fills their messages through ReviewDao.loadMessages, inside database.c()
 * and database.k().
 */
package app.data

import app.review.model.Expansion
import app.review.model.RatingGroup
import app.review.model.ReviewProfile
import app.review.model.TranslationType
import app.review.model.UserReviewEntity
import app.review.model.UserReviewForProductRemoteKeysEntity
import app.review.model.UserReviewMessageEntity
import app.review.model.UserReviewOwnershipEntity
import app.review.model.UserReviewProductEmbeddedEntity
import app.review.model.UserReviewProductMetricsEntity
import app.review.model.UserReviewWithMessageEntity
import converters.DateTimeConverter
import converters.ProfileConverter
import h7.x_2
import app.productui.u1_2
import s30.e_2
import xd0.c_2
import app.serialization5.d_2
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import app.serialization5.d
import app.serialization5.b

/**
 * dao is dereferenced with !! in every branch. query is dereferenced with !! in kinds 0 to 4, and
 * in finalize for kinds 5 and 6. Both must therefore be set before call() or finalization reaches
 * them.
 */
class ReviewQueryCallable(
    val dao: ReviewDao?,
    val query: x_2?,
    val kind: Int
) : Callable<Any?> {
    @Throws(Exception::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val cursor =
                    e_2.R(dao!!.database, query, false)
                try {
                    // Indices come from u1_2.F with each column name rather than from fixed
                    // positions as in ReviewDao.loadMessages. The remote-key row is then read with
                    // these indices.
                    val indexProductId: Int = u1_2.F(cursor, "product_id")
                    val indexPreviousKey: Int = u1_2.F(cursor, "previous_key")
                    val indexNextKey: Int = u1_2.F(cursor, "next_key")
                    val _result: UserReviewForProductRemoteKeysEntity?
                    if (cursor.moveToFirst()) {
                        _result =
                            UserReviewForProductRemoteKeysEntity(cursor.getString(indexProductId),
                                if (cursor.isNull(indexPreviousKey)) null else cursor.getInt(indexPreviousKey),
                                if (cursor.isNull(indexNextKey)) null else cursor.getInt(indexNextKey)
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    cursor.close()
                    // B() runs after close() on both a normal return and an exception. The finally
                    // clause runs after the return value is computed, so _result is still
                    // returned.
                    query!!.B()
                }
            }
            1 -> {
                val _result: UserReviewWithMessageEntity?
                // The review and its message are read inside one transaction
                dao!!.database.c()
                try {
                    val cursor =
                        e_2.R(dao.database, query, true)
                    try {
                        val indexReviewId: Int =
                            u1_2.F(cursor, "product_review_id")
                        val indexProductId: Int =
                            u1_2.F(cursor, "product_id")
                        val indexUserNickname: Int =
                            u1_2.F(cursor, "user_name")
                        val indexUserProfileUrl: Int =
                            u1_2.F(cursor, "user_avatar")
                        val indexRating: Int = u1_2.F(cursor, "rating")
                        val indexIsRecommended: Int =
                            u1_2.F(cursor, "is_recommended")
                        val indexProfile: Int =
                            u1_2.F(cursor, "profile")
                        val indexIsEditable: Int =
                            u1_2.F(cursor, "is_editable")
                        val indexCreatedAt: Int =
                            u1_2.F(cursor, "created_at")
                        val indexUpdatedAt: Int =
                            u1_2.F(cursor, "updated_at")
                        val indexPage: Int = u1_2.F(cursor, "page")
                        // The first pass collects every product_review_id as a key with a null
                        // value. Rows r1 and r2 give {r1=null, r2=null}, which loadMessages then
                        // fills with message entities.
                        val _collectionMessage = u0.e_2<String?, UserReviewMessageEntity?>(0)
                        while (cursor.moveToNext()) {
                            val _tmpKey: String? = cursor.getString(indexReviewId)
                            _collectionMessage.put(_tmpKey, null)
                        }
                        // Position -1 resets the cursor after the collecting loop, so the mapping
                        // pass starts again at the first row.
                        cursor.moveToPosition(-1)
                        // loadMessages runs while this cursor is still open and inside the same
                        // c()/k() span, so the review row and its message are read together.
                        dao.loadMessages(_collectionMessage)
                        // Although every key was collected, only the first row becomes the result;
                        // the rest only widen the message lookup.
                        if (cursor.moveToFirst()) {
                            val _tmpReviewId: String
                            _tmpReviewId = cursor.getString(indexReviewId)
                            val _tmpProductId: String
                            _tmpProductId = cursor.getString(indexProductId)
                            val _tmpUserNickname: String
                            _tmpUserNickname = cursor.getString(indexUserNickname)
                            val _tmpUserProfileUrl: String?
                            _tmpUserProfileUrl =
                                if (cursor.isNull(indexUserProfileUrl)) null else cursor.getString(
                                    indexUserProfileUrl
                                )
                            val _tmpRating: Int
                            _tmpRating = cursor.getInt(indexRating)
                            val _tmpIsRecommended: Boolean
                            val _tmp: Int
                            _tmp = cursor.getInt(indexIsRecommended)
                            // Stored integer flags are read as true for any non-zero value. The
                            // same rule is used for is_editable below.
                            _tmpIsRecommended = _tmp != 0
                            val _tmpProfile: ReviewProfile?
                            _tmpProfile = ProfileConverter.parseProfile(cursor.getString(indexProfile))
                            val _tmpIsEditable: Boolean
                            val _tmp_1: Int
                            _tmp_1 = cursor.getInt(indexIsEditable)
                            _tmpIsEditable = _tmp_1 != 0
                            val _tmpCreatedAt: OffsetDateTime
                            _tmpCreatedAt = DateTimeConverter.parseTimestamp(cursor.getString(indexCreatedAt))
                            val _tmpUpdatedAt: OffsetDateTime
                            _tmpUpdatedAt = DateTimeConverter.parseTimestamp(cursor.getString(indexUpdatedAt))
                            val _tmpPage: Int
                            _tmpPage = cursor.getInt(indexPage)
                            val _tmpReview: UserReviewEntity
                            _tmpReview = UserReviewEntity(
                                _tmpReviewId,
                                _tmpProductId,
                                _tmpUserNickname,
                                _tmpUserProfileUrl,
                                _tmpRating,
                                _tmpIsRecommended,
                                _tmpProfile,
                                _tmpIsEditable,
                                _tmpCreatedAt,
                                _tmpUpdatedAt,
                                _tmpPage
                            )
                            val _tmpMessage: UserReviewMessageEntity?
                            val `_tmpKey_1`: String?
                            `_tmpKey_1` = cursor.getString(indexReviewId)
                            // The message is looked up by the row's product_review_id, the same
                            // key the first pass put in the map.
                            _tmpMessage = _collectionMessage.get(`_tmpKey_1`)
                            _result = UserReviewWithMessageEntity(_tmpReview, _tmpMessage!!)
                        } else {
                            _result = null
                        }
                        // p() is reached only after _result is set, so an exception while mapping
                        // skips it but still runs both finally blocks.
                        dao.database.p()
                    } finally {
                        cursor.close()
                        query!!.B()
                    }
                } finally {
                    dao.database.k()
                }
                // _result is returned only after both finally blocks have run, so the cursor is
                // closed and k() is done by then.
                return _result
            }
            2 -> {
                val cursor =
                    e_2.R(dao!!.database, query, false)
                try {
                    val indexReviewId: Int =
                        u1_2.F(cursor, "product_review_id")
                    val indexProductId: Int =
                        u1_2.F(cursor, "product_id")
                    val indexUserNickname: Int =
                        u1_2.F(cursor, "user_name")
                    val indexUserProfileUrl: Int =
                        u1_2.F(cursor, "user_avatar")
                    val indexRating: Int = u1_2.F(cursor, "rating")
                    val indexIsRecommended: Int =
                        u1_2.F(cursor, "is_recommended")
                    val indexProfile: Int =
                        u1_2.F(cursor, "profile")
                    val indexIsEditable: Int =
                        u1_2.F(cursor, "is_editable")
                    val indexCreatedAt: Int =
                        u1_2.F(cursor, "created_at")
                    val indexUpdatedAt: Int =
                        u1_2.F(cursor, "updated_at")
                    val indexPage: Int = u1_2.F(cursor, "page")
                    // The list is presized to the row count and keeps cursor order. No rows gives
                    // an empty list, not null.
                    val _result: MutableList<UserReviewEntity?> =
                        ArrayList<UserReviewEntity?>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        val _item: UserReviewEntity
                        val _tmpReviewId: String
                        _tmpReviewId = cursor.getString(indexReviewId)
                        val _tmpProductId: String
                        _tmpProductId = cursor.getString(indexProductId)
                        val _tmpUserNickname: String
                        _tmpUserNickname = cursor.getString(indexUserNickname)
                        val _tmpUserProfileUrl: String?
                        _tmpUserProfileUrl =
                            if (cursor.isNull(indexUserProfileUrl)) null else cursor.getString(
                                indexUserProfileUrl
                            )
                        val _tmpRating: Int
                        // rating is read as Int in this branch and in kind 1; kind 5 reads its
                        // rating column as Double.
                        _tmpRating = cursor.getInt(indexRating)
                        val _tmpIsRecommended: Boolean
                        val _tmp: Int
                        _tmp = cursor.getInt(indexIsRecommended)
                        _tmpIsRecommended = _tmp != 0
                        val _tmpProfile: ReviewProfile?
                        _tmpProfile = ProfileConverter.parseProfile(cursor.getString(indexProfile))
                        val _tmpIsEditable: Boolean
                        val _tmp_1: Int
                        _tmp_1 = cursor.getInt(indexIsEditable)
                        _tmpIsEditable = _tmp_1 != 0
                        val _tmpCreatedAt: OffsetDateTime
                        _tmpCreatedAt = DateTimeConverter.parseTimestamp(cursor.getString(indexCreatedAt))
                        val _tmpUpdatedAt: OffsetDateTime
                        _tmpUpdatedAt = DateTimeConverter.parseTimestamp(cursor.getString(indexUpdatedAt))
                        val _tmpPage: Int
                        _tmpPage = cursor.getInt(indexPage)
                        _item = UserReviewEntity(
                            _tmpReviewId,
                            _tmpProductId,
                            _tmpUserNickname,
                            _tmpUserProfileUrl,
                            _tmpRating,
                            _tmpIsRecommended,
                            _tmpProfile,
                            _tmpIsEditable,
                            _tmpCreatedAt,
                            _tmpUpdatedAt,
                            _tmpPage
                        )
                        // Each row adds a new UserReviewEntity; duplicate ids in the result
                        // produce duplicate list entries, because nothing is keyed here.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    cursor.close()
                    query!!.B()
                }
            }
            3 -> {
                val cursor =
                    e_2.R(dao!!.database, query, false)
                try {
                    val indexReviewId: Int =
                        u1_2.F(cursor, "message_review_id")
                    val indexText: Int = u1_2.F(cursor, "text")
                    val indexTranslatedText: Int =
                        u1_2.F(cursor, "translated_text")
                    val indexExpansion: Int =
                        u1_2.F(cursor, "type")
                    val indexTranslationType: Int =
                        u1_2.F(cursor, "translation_type")
                    val indexIsTranslationInProcess: Int =
                        u1_2.F(cursor, "translation_in_progress")
                    val _result: UserReviewMessageEntity?
                    if (cursor.moveToFirst()) {
                        val _tmpReviewId: String
                        _tmpReviewId = cursor.getString(indexReviewId)
                        val _tmpText: String
                        _tmpText = cursor.getString(indexText)
                        val _tmpTranslatedText: String?
                        _tmpTranslatedText =
                            if (cursor.isNull(indexTranslatedText)) null else cursor.getString(
                                indexTranslatedText
                            )
                        val _tmpExpansion: Expansion?
                        _tmpExpansion = ReviewDao.expansionFromString(cursor.getString(indexExpansion))
                        val _tmpTranslationType: TranslationType?
                        _tmpTranslationType = ReviewDao.translationTypeFromString(cursor.getString(
                                indexTranslationType
                            ))
                        val _tmpIsInProcess: Boolean
                        val _tmp: Int
                        _tmp = cursor.getInt(indexIsTranslationInProcess)
                        // Any non-zero translation_in_progress value means a translation is
                        // running.
                        _tmpIsInProcess = _tmp != 0
                        _result = UserReviewMessageEntity(
                            _tmpReviewId,
                            _tmpText,
                            _tmpTranslatedText,
                            _tmpExpansion,
                            _tmpTranslationType,
                            _tmpIsInProcess
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    cursor.close()
                    query!!.B()
                }
            }
            4 -> {
                val cursor =
                    e_2.R(dao!!.database, query, false)
                try {
                    val indexReviewId: Int =
                        u1_2.F(cursor, "message_review_id")
                    val indexText: Int = u1_2.F(cursor, "text")
                    val indexTranslatedText: Int =
                        u1_2.F(cursor, "translated_text")
                    val indexExpansion: Int =
                        u1_2.F(cursor, "type")
                    val indexTranslationType: Int =
                        u1_2.F(cursor, "translation_type")
                    val indexIsTranslationInProcess: Int =
                        u1_2.F(cursor, "translation_in_progress")
                    // This uses the same column mapping as kind 3, but over every row. No rows
                    // gives an empty list.
                    val _result: MutableList<UserReviewMessageEntity?> =
                        ArrayList<UserReviewMessageEntity?>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        val _item: UserReviewMessageEntity
                        val _tmpReviewId: String
                        _tmpReviewId = cursor.getString(indexReviewId)
                        val _tmpText: String
                        _tmpText = cursor.getString(indexText)
                        val _tmpTranslatedText: String?
                        _tmpTranslatedText =
                            if (cursor.isNull(indexTranslatedText)) null else cursor.getString(
                                indexTranslatedText
                            )
                        val _tmpExpansion: Expansion?
                        _tmpExpansion = ReviewDao.expansionFromString(cursor.getString(indexExpansion))
                        val _tmpTranslationType: TranslationType?
                        _tmpTranslationType = ReviewDao.translationTypeFromString(cursor.getString(
                                indexTranslationType
                            ))
                        val _tmpIsInProcess: Boolean
                        val _tmp: Int
                        _tmp = cursor.getInt(indexIsTranslationInProcess)
                        _tmpIsInProcess = _tmp != 0
                        _item = UserReviewMessageEntity(
                            _tmpReviewId,
                            _tmpText,
                            _tmpTranslatedText,
                            _tmpExpansion,
                            _tmpTranslationType,
                            _tmpIsInProcess
                        )
                        // Rows keep their cursor order in the list.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    cursor.close()
                    query!!.B()
                }
            }
            5 -> {
                val cursor =
                    e_2.R(dao!!.database, query, false)
                try {
                    val indexProductId: Int =
                        u1_2.F(cursor, "product_id")
                    val indexRating: Int = u1_2.F(cursor, "rating")
                    val indexReviewsCount: Int =
                        u1_2.F(cursor, "review_count")
                    val indexRecommendationPercent: Int =
                        u1_2.F(cursor, "recommendation_percent")
                    val indexRatingGroups: Int =
                        u1_2.F(cursor, "rating_group")
                    val indexName: Int =
                        u1_2.F(cursor, "product_info_name")
                    val indexImageUrl: Int =
                        u1_2.F(cursor, "product_info_image_url")
                    val indexThumbnailUrl: Int = u1_2.F(cursor,
                        "product_info_thumbnail_url")
                    val indexBrandIdentifier: Int = u1_2.F(cursor,
                        "product_info_brand_name")
                    val indexIsShampoo: Int =
                        u1_2.F(cursor, "product_info_is_shampoo")
                    val _result: UserReviewProductMetricsEntity?
                    if (cursor.moveToFirst()) {
                        val _tmpProductId: String
                        _tmpProductId = cursor.getString(indexProductId)
                        val _tmpRating: Double
                        // The rating is read as a Double here, while the review branches read
                        // rating as an Int.
                        _tmpRating = cursor.getDouble(indexRating)
                        val _tmpReviewsCount: Int
                        _tmpReviewsCount = cursor.getInt(indexReviewsCount)
                        val _tmpRecommendationPercent: Int
                        _tmpRecommendationPercent = cursor.getInt(indexRecommendationPercent)
                        val _tmpRatingGroups: List<RatingGroup?>?
                        _tmpRatingGroups =
                            d_2.d.b(cursor.getString(indexRatingGroups),
                                td0.a_2.of(c_2(RatingGroup.serializer(), 0))) as List<RatingGroup?>?
                        val _tmpProduct: UserReviewProductEmbeddedEntity
                        val _tmpName: String
                        _tmpName = cursor.getString(indexName)
                        val _tmpImageUrl: String?
                        _tmpImageUrl =
                            if (cursor.isNull(indexImageUrl)) null else cursor.getString(indexImageUrl)
                        val _tmpThumbnailUrl: String?
                        _tmpThumbnailUrl =
                            if (cursor.isNull(indexThumbnailUrl)) null else cursor.getString(
                                indexThumbnailUrl
                            )
                        val _tmpBrandIdentifier: String
                        _tmpBrandIdentifier = cursor.getString(indexBrandIdentifier)
                        val _tmpIsShampoo: Boolean
                        val _tmp: Int
                        _tmp = cursor.getInt(indexIsShampoo)
                        _tmpIsShampoo = _tmp != 0
                        // The product_info_ columns form the embedded product. The constructor
                        // takes the shampoo flag first, then the name, image, thumbnail and brand.
                        _tmpProduct = UserReviewProductEmbeddedEntity(
                            _tmpIsShampoo,
                            _tmpName,
                            _tmpImageUrl,
                            _tmpThumbnailUrl,
                            _tmpBrandIdentifier
                        )
                        _result = UserReviewProductMetricsEntity(_tmpProductId,
                            _tmpProduct,
                            _tmpRating,
                            _tmpReviewsCount,
                            _tmpRecommendationPercent,
                            _tmpRatingGroups as List<RatingGroup>
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Only the cursor is closed here; B() for this kind is called from finalize.
                    cursor.close()
                }
            }
            else -> {
                val cursor =
                    e_2.R(dao!!.database, query, false)
                try {
                    val indexProductId: Int =
                        u1_2.F(cursor, "product_id")
                    val indexReviewId: Int =
                        u1_2.F(cursor, "review_id")
                    val indexIsEditable: Int =
                        u1_2.F(cursor, "is_editable")
                    val _result: UserReviewOwnershipEntity?
                    if (cursor.moveToFirst()) {
                        val _tmpProductId: String
                        _tmpProductId = cursor.getString(indexProductId)
                        val _tmpReviewId: String?
                        _tmpReviewId =
                            if (cursor.isNull(indexReviewId)) null else cursor.getString(indexReviewId)
                        val _tmpIsEditable: Boolean
                        val _tmp: Int
                        _tmp = cursor.getInt(indexIsEditable)
                        _tmpIsEditable = _tmp != 0
                        _result = UserReviewOwnershipEntity(_tmpProductId, _tmpReviewId, _tmpIsEditable)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // As in kind 5, the query is left alone here. finalize handles kind 6, and any
                    // other default kind gets no B() call at all.
                    cursor.close()
                }
            }
        }
    }

    // Kinds 5 and 6 keep their query after call(), so it is released here
    protected fun finalize() {
        // This runs only through JVM finalization, whether or not call() ran. For kinds 0 to 4 it
        // does nothing, because call() already called B().
        when (kind) {
            5 -> query!!.B()
            6 -> query!!.B()
        }
    }
}

/*
 * Turns each page of a Room limit/offset query into a list of row objects, each paired with a
 * related entity, and picks one of seven row layouts by the integer kind. Every branch follows the
 * same order: find the column indexes, scan the cursor once to collect relation keys into a map
 * with null values, rewind, have the DAO implementation held in source fill that map, then scan
 * again to build one result per row. Kinds 0 to 5 cast source to ForumDao_Impl, and every other
 * value casts it to ReviewDao_Impl. A row whose related entity is missing from the filled map
 * makes the whole page fail at the non-null assertion.
 */
package app.data

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import app.community.entity.CommunityFollowedQuestionFullEntity
import app.community.entity.CommunityQuestionFullEntity
import app.community5.CommunityMessageEntity
import app.community.model.DiscussionAnchor
import app.community.model.DiscussionMessage
import app.community.model.MessageType
import app.community.model.QuestionPlacement
import app.community.model.QuestionPosition
import app.community.model.TopicPlacement
import app.community.model.TopicQuestionPlacement
import converters.DateTimeConverter
import app.converter.EntityBaseConverter
import app.review.model.EntityBase
import app.review.model.UserReviewEntity
import app.review.model.UserReviewMessageEntity
import app.review.model.UserReviewWithMessageEntity
import app.topic.model.Topic
import app.util.CursorUtils.getColumnIndexOrThrow
import community.anchored.CommunityDiscussionMessageWithAnchorEntity
import community.anchored.CommunityPopularQuestionWithAnchorEntity
import community.anchored.CommunityQuestionMessageWithAnchorEntity
import community.anchored.CommunitySavedQuestionWithAnchorEntity
import community.anchored.CommunityThreadMessageWithAnchorEntity
import community.anchored.CommunityTopicQuestionWithAnchorEntity
import community.anchored.CommunityTopicWithAnchorEntity
import java.time.OffsetDateTime

/**
 * The query arguments are spread into the vararg of LimitOffsetPagingSource, and kind is fixed for
 * the life of the instance, so one instance only ever maps one row shape. source is stored as Any
 * and cast only inside convertRows, so passing the wrong DAO type fails at the first page load
 * with a ClassCastException rather than at construction.
 */
class CursorListMapper(private val source: Any, sql: RoomSQLiteQuery, _db: RoomDatabase, args: Array<String>, private val kind: Int) : LimitOffsetPagingSource<Any>(sql, _db, *args) {
  /**
   * Called by the LimitOffsetPagingSource base class with the cursor for one page. The return type
   * is ArrayList<out Any> so each branch can return a list of its own element type. The first loop
   * in every branch starts with moveToNext, so it expects the cursor to be placed before the first
   * row.
   */
  override fun convertRows(cursor: Cursor): ArrayList<out Any> {
  	// kind selects the query whose rows are mapped; each branch prefetches the related entities first.
  	when (kind) {
  	    5 -> {
  	        // Column indexes are looked up once before both loops, so each row is read by index
  	        // rather than by name. A query missing any of these columns fails here, before any row
  	        // is read.
  	        val _cursorIndexOfInternalThreadMessageId: Int = getColumnIndexOrThrow(cursor, "internal_thread_message_id")
  	        val _cursorIndexOfServerDiscussionMessageId: Int = getColumnIndexOrThrow(cursor, "server_discussion_message_id")
  	        val _cursorIndexOfServerThreadMessageId: Int = getColumnIndexOrThrow(cursor, "server_thread_message_id")
  	        val _cursorIndexOfPage: Int = getColumnIndexOrThrow(cursor, "page")
  	        val _cursorIndexOfPositionOnPage: Int = getColumnIndexOrThrow(cursor, "position_on_page")
  	        // The values start as null placeholders, and only the keys matter at this stage.
  	        // Duplicate ids collapse: rows with ids 7, 9, 7 leave two keys, so each distinct
  	        // message is fetched only once.
  	        val _collectionKeys: LongSparseArray<CommunityMessageEntity?> = LongSparseArray<CommunityMessageEntity?>()
  	        // The first pass only gathers keys. It builds no results, because the related entities
  	        // are not loaded yet.
  	        while (cursor.moveToNext()) {
  	           cursor.getLong(_cursorIndexOfInternalThreadMessageId).let {
  	               	    val _tmpKey: Long
  	               _tmpKey = it
  	               _collectionKeys.put(_tmpKey, null)
  	           }
  	        }
  	        // The first loop leaves the cursor after the last row. Moving back to -1 lets the
  	        // second loop's first moveToNext land on row 0. Without this step the second loop
  	        // would see no rows and return an empty list.
  	        cursor.moveToPosition(-1)
  	        (source as ForumDao_Impl).__fetchRelationshipcommunityMessageAsappCommunityCommunityMessageEntity(_collectionKeys)
  	        // The list is sized to the row count because the second pass adds exactly one result
  	        // per row, including rows that share a key.
  	        val _result: ArrayList<CommunityThreadMessageWithAnchorEntity> = ArrayList<CommunityThreadMessageWithAnchorEntity>(cursor.count)
  	        while (cursor.moveToNext()) {
  	            val _tmpInternalThreadMessageId: Long
  	            _tmpInternalThreadMessageId = cursor.getLong(_cursorIndexOfInternalThreadMessageId)
  	            val _tmpServerDiscussionMessageId: Int
  	            _tmpServerDiscussionMessageId = cursor.getInt(_cursorIndexOfServerDiscussionMessageId)
  	            // This column is read through an isNull check, so a SQL NULL stays null and is not
  	            // read as a number. The other integer columns in this branch are read without a
  	            // check, so they must never be NULL.
  	            val _tmpServerThreadMessageId: Int?
  	            if (cursor.isNull(_cursorIndexOfServerThreadMessageId)) {
  	                _tmpServerThreadMessageId = null
  	            } else {
  	                _tmpServerThreadMessageId = cursor.getInt(_cursorIndexOfServerThreadMessageId)
  	            }
  	            val _tmpPage: Int
  	            _tmpPage = cursor.getInt(_cursorIndexOfPage)
  	            val _tmpPositionOnPage: Int
  	            _tmpPositionOnPage = cursor.getInt(_cursorIndexOfPositionOnPage)
  	            val _tmpMessage: DiscussionMessage
  	            _tmpMessage = DiscussionMessage(_tmpInternalThreadMessageId,_tmpServerDiscussionMessageId,_tmpServerThreadMessageId,_tmpPage,_tmpPositionOnPage)
  	            val _tmpMessageEntity_1: CommunityMessageEntity?
  	            val _tmpKey_1: Long
  	            // The key is read again from the same column the first pass used, so it matches
  	            // the key the fetch step filled in the map.
  	            _tmpKey_1 = cursor.getLong(_cursorIndexOfInternalThreadMessageId)
  	            _tmpMessageEntity_1 = _collectionKeys.get(_tmpKey_1)
  	            // The !! throws if the fetch left this id's value null. That aborts the entire
  	            // page, not only this row.
  	            _result.add(CommunityThreadMessageWithAnchorEntity(_tmpMessage,_tmpMessageEntity_1!!))
  	        }
  	        return _result
  	    }
  	    4 -> {
  	        val _cursorIndexOfQuestionId: Int = getColumnIndexOrThrow(cursor, "question_id")
  	        // Messages are keyed by internal_message_id here, and kind 5 uses the same fetch
  	        // method with its own id column.
  	        val _cursorIndexOfInternalMessageId: Int = getColumnIndexOrThrow(cursor, "internal_message_id")
  	        val _cursorIndexOfServerMessageId: Int = getColumnIndexOrThrow(cursor, "server_message_id")
  	        val _cursorIndexOfType: Int = getColumnIndexOrThrow(cursor, "type")
  	        val _cursorIndexOfPage: Int = getColumnIndexOrThrow(cursor, "page")
  	        val _cursorIndexOfPositionOnPage: Int = getColumnIndexOrThrow(cursor, "position_on_page")
  	        val _collectionKeys: LongSparseArray<CommunityMessageEntity?> = LongSparseArray<CommunityMessageEntity?>()
  	        while (cursor.moveToNext()) {
  	           // Same key-gathering pass as kind 5. Repeated message ids are stored once.
  	           cursor.getLong(_cursorIndexOfInternalMessageId).let {
  	               	    val _tmpKey: Long
  	               _tmpKey = it
  	               _collectionKeys.put(_tmpKey, null)
  	           }
  	        }
  	        // Rewind so the building pass starts again at the first row.
  	        cursor.moveToPosition(-1)
  	        (source as ForumDao_Impl).__fetchRelationshipcommunityMessageAsappCommunityCommunityMessageEntity(_collectionKeys)
  	        val _result: ArrayList<CommunityQuestionMessageWithAnchorEntity> = ArrayList<CommunityQuestionMessageWithAnchorEntity>(cursor.count)
  	        while (cursor.moveToNext()) {
  	            val _tmpQuestionId: Int
  	            _tmpQuestionId = cursor.getInt(_cursorIndexOfQuestionId)
  	            val _tmpInternalMessageId: Long
  	            _tmpInternalMessageId = cursor.getLong(_cursorIndexOfInternalMessageId)
  	            // server_message_id may be NULL, so it becomes a nullable Int, while question_id
  	            // and internal_message_id are read directly.
  	            val _tmpServerMessageId: Int?
  	            if (cursor.isNull(_cursorIndexOfServerMessageId)) {
  	                _tmpServerMessageId = null
  	            } else {
  	                _tmpServerMessageId = cursor.getInt(_cursorIndexOfServerMessageId)
  	            }
  	            val _tmp: String
  	            _tmp = cursor.getString(_cursorIndexOfType)
  	            val _tmpType: MessageType
  	            // The type column holds the enum constant's name as text. valueOf matches it
  	            // exactly, including case, so a stored value such as "text" for a constant TEXT
  	            // throws IllegalArgumentException and fails the page.
  	            _tmpType = MessageType.valueOf(_tmp)
  	            val _tmpPage: Int
  	            _tmpPage = cursor.getInt(_cursorIndexOfPage)
  	            val _tmpPositionOnPage: Int
  	            _tmpPositionOnPage = cursor.getInt(_cursorIndexOfPositionOnPage)
  	            val _tmpAnchor: DiscussionAnchor
  	            _tmpAnchor = DiscussionAnchor(_tmpQuestionId,_tmpInternalMessageId,_tmpServerMessageId,_tmpType,_tmpPage,_tmpPositionOnPage)
  	            val _tmpMessageEntity_1: CommunityMessageEntity?
  	            val _tmpKey_1: Long
  	            _tmpKey_1 = cursor.getLong(_cursorIndexOfInternalMessageId)
  	            _tmpMessageEntity_1 = _collectionKeys.get(_tmpKey_1)
  	            // Same rule as kind 5: a message missing after the fetch makes !! throw.
  	            _result.add(CommunityQuestionMessageWithAnchorEntity(_tmpAnchor,_tmpMessageEntity_1!!))
  	        }
  	        return _result
  	    }
  	    3 -> {
  	        val _cursorIndexOfTopicId: Int = getColumnIndexOrThrow(cursor, "topic_id")
  	        // question_id is the relation key in this branch. Rows are topic-to-question
  	        // placements, so one question can appear under several rows.
  	        val _cursorIndexOfQuestionId: Int = getColumnIndexOrThrow(cursor, "question_id")
  	        val _cursorIndexOfPage: Int = getColumnIndexOrThrow(cursor, "page")
  	        val _cursorIndexOfPositionOnPage: Int = getColumnIndexOrThrow(cursor, "position_on_page")
  	        val _collectionQuestion: LongSparseArray<CommunityQuestionFullEntity?> = LongSparseArray<CommunityQuestionFullEntity?>()
  	        while (cursor.moveToNext()) {
  	           // Keys are read as Long for the LongSparseArray, while the placement reads the same
  	           // column as Int. A question id of 42 is both 42 in the placement and 42L as the map
  	           // key.
  	           cursor.getLong(_cursorIndexOfQuestionId).let {
  	               	    val _tmpKey: Long
  	               _tmpKey = it
  	               _collectionQuestion.put(_tmpKey, null)
  	           }
  	        }
  	        // Rewind before the building pass, as in every branch.
  	        cursor.moveToPosition(-1)
  	        (source as ForumDao_Impl).__fetchRelationshipcommunityQuestionAsappCommunityCommunityQuestionFullEntity(_collectionQuestion)
  	        val _result: ArrayList<CommunityTopicQuestionWithAnchorEntity> = ArrayList<CommunityTopicQuestionWithAnchorEntity>(cursor.count)
  	        while (cursor.moveToNext()) {
  	            val _tmpTopicId: Int
  	            _tmpTopicId = cursor.getInt(_cursorIndexOfTopicId)
  	            val _tmpQuestionId: Int
  	            _tmpQuestionId = cursor.getInt(_cursorIndexOfQuestionId)
  	            val _tmpPage: Int
  	            _tmpPage = cursor.getInt(_cursorIndexOfPage)
  	            val _tmpPositionOnPage: Int
  	            _tmpPositionOnPage = cursor.getInt(_cursorIndexOfPositionOnPage)
  	            val _tmpPlacement: TopicQuestionPlacement
  	            _tmpPlacement = TopicQuestionPlacement(_tmpTopicId,_tmpQuestionId,_tmpPage,_tmpPositionOnPage)
  	            val _tmpQuestionEntity_1: CommunityQuestionFullEntity?
  	            val _tmpKey_1: Long
  	            _tmpKey_1 = cursor.getLong(_cursorIndexOfQuestionId)
  	            _tmpQuestionEntity_1 = _collectionQuestion.get(_tmpKey_1)
  	            // A question id with no loaded entity throws here.
  	            _result.add(CommunityTopicQuestionWithAnchorEntity(_tmpPlacement,_tmpQuestionEntity_1!!))
  	        }
  	        return _result
  	    }
  	    2 -> {
  	        // Topic rows carry only an id and a page position. Everything else about the topic
  	        // comes from the related entity fetched through the map.
  	        val _cursorIndexOfTopicId: Int = getColumnIndexOrThrow(cursor, "topic_id")
  	        val _cursorIndexOfPage: Int = getColumnIndexOrThrow(cursor, "page")
  	        val _cursorIndexOfPositionOnPage: Int = getColumnIndexOrThrow(cursor, "position_on_page")
  	        val _collectionTopic: LongSparseArray<Topic?> = LongSparseArray<Topic?>()
  	        while (cursor.moveToNext()) {
  	           // One key per distinct topic_id.
  	           cursor.getLong(_cursorIndexOfTopicId).let {
  	               	    val _tmpKey: Long
  	               _tmpKey = it
  	               _collectionTopic.put(_tmpKey, null)
  	           }
  	        }
  	        cursor.moveToPosition(-1)
  	        (source as ForumDao_Impl).__fetchRelationshiptopicAsappTopicTopic(_collectionTopic)
  	        val _result: ArrayList<CommunityTopicWithAnchorEntity> = ArrayList<CommunityTopicWithAnchorEntity>(cursor.count)
  	        while (cursor.moveToNext()) {
  	            val _tmpTopicId: Int
  	            _tmpTopicId = cursor.getInt(_cursorIndexOfTopicId)
  	            val _tmpPage: Int
  	            _tmpPage = cursor.getInt(_cursorIndexOfPage)
  	            val _tmpPositionOnPage: Int
  	            _tmpPositionOnPage = cursor.getInt(_cursorIndexOfPositionOnPage)
  	            val _tmpPlacement: TopicPlacement
  	            _tmpPlacement = TopicPlacement(_tmpTopicId,_tmpPage,_tmpPositionOnPage)
  	            val _tmpTopicEntity_1: Topic?
  	            val _tmpKey_1: Long
  	            _tmpKey_1 = cursor.getLong(_cursorIndexOfTopicId)
  	            _tmpTopicEntity_1 = _collectionTopic.get(_tmpKey_1)
  	            // A topic id left null after the fetch makes !! throw.
  	            _result.add(CommunityTopicWithAnchorEntity(_tmpPlacement,_tmpTopicEntity_1!!))
  	        }
  	        return _result
  	    }
  	    1 -> {
  	        val _cursorIndexOfQuestionId: Int = getColumnIndexOrThrow(cursor, "question_id")
  	        val _cursorIndexOfPage: Int = getColumnIndexOrThrow(cursor, "page")
  	        val _cursorIndexOfPositionOnPage: Int = getColumnIndexOrThrow(cursor, "position_on_page")
  	        // This branch keys followed-question entities, which are a different relation from the
  	        // full question entities used by kinds 0 and 3.
  	        val _collectionFollowedQuestion: LongSparseArray<CommunityFollowedQuestionFullEntity?> =
  	                LongSparseArray<CommunityFollowedQuestionFullEntity?>()
  	        while (cursor.moveToNext()) {
  	           // One key per distinct question_id among the followed rows.
  	           cursor.getLong(_cursorIndexOfQuestionId).let {
  	               	    val _tmpKey: Long
  	               _tmpKey = it
  	               _collectionFollowedQuestion.put(_tmpKey, null)
  	           }
  	        }
  	        cursor.moveToPosition(-1)
  	        (source as ForumDao_Impl).__fetchRelationshipcommunityFollowedQuestionAsappCommunityCommunityFollowedQuestionFullEntity(_collectionFollowedQuestion)
  	        val _result: ArrayList<CommunitySavedQuestionWithAnchorEntity> = ArrayList<CommunitySavedQuestionWithAnchorEntity>(cursor.count)
  	        while (cursor.moveToNext()) {
  	            val _tmpQuestionId: Int
  	            _tmpQuestionId = cursor.getInt(_cursorIndexOfQuestionId)
  	            val _tmpPage: Int
  	            _tmpPage = cursor.getInt(_cursorIndexOfPage)
  	            val _tmpPositionOnPage: Int
  	            _tmpPositionOnPage = cursor.getInt(_cursorIndexOfPositionOnPage)
  	            val _tmpPlacement: QuestionPosition
  	            // The placement is a QuestionPosition built from the question id and its page
  	            // position.
  	            _tmpPlacement = QuestionPosition(_tmpQuestionId,_tmpPage,_tmpPositionOnPage)
  	            val _tmpFollowedQuestionEntity_1: CommunityFollowedQuestionFullEntity?
  	            val _tmpKey_1: Long
  	            _tmpKey_1 = cursor.getLong(_cursorIndexOfQuestionId)
  	            _tmpFollowedQuestionEntity_1 = _collectionFollowedQuestion.get(_tmpKey_1)
  	            // A missing followed-question entity throws here.
  	            _result.add(CommunitySavedQuestionWithAnchorEntity(_tmpPlacement,_tmpFollowedQuestionEntity_1!!))
  	        }
  	        return _result
  	    }
  	    0 -> {
  	        val _cursorIndexOfQuestionId: Int = getColumnIndexOrThrow(cursor, "question_id")
  	        val _cursorIndexOfPage: Int = getColumnIndexOrThrow(cursor, "page")
  	        val _cursorIndexOfPositionOnPage: Int = getColumnIndexOrThrow(cursor, "position_on_page")
  	        // The same question relation as kind 3, but each row becomes a QuestionPlacement
  	        // without a topic id.
  	        val _collectionQuestion: LongSparseArray<CommunityQuestionFullEntity?> = LongSparseArray<CommunityQuestionFullEntity?>()
  	        while (cursor.moveToNext()) {
  	           // Distinct question ids only. Duplicates in the page share one fetched entity.
  	           cursor.getLong(_cursorIndexOfQuestionId).let {
  	               	    val _tmpKey: Long
  	               _tmpKey = it
  	               _collectionQuestion.put(_tmpKey, null)
  	           }
  	        }
  	        cursor.moveToPosition(-1)
  	        (source as ForumDao_Impl).__fetchRelationshipcommunityQuestionAsappCommunityCommunityQuestionFullEntity(_collectionQuestion)
  	        val _result: ArrayList<CommunityPopularQuestionWithAnchorEntity> = ArrayList<CommunityPopularQuestionWithAnchorEntity>(cursor.count)
  	        while (cursor.moveToNext()) {
  	            val _tmpQuestionId: Int
  	            _tmpQuestionId = cursor.getInt(_cursorIndexOfQuestionId)
  	            val _tmpPage: Int
  	            _tmpPage = cursor.getInt(_cursorIndexOfPage)
  	            val _tmpPositionOnPage: Int
  	            _tmpPositionOnPage = cursor.getInt(_cursorIndexOfPositionOnPage)
  	            val _tmpPlacement: QuestionPlacement
  	            _tmpPlacement = QuestionPlacement(_tmpQuestionId,_tmpPage,_tmpPositionOnPage)
  	            val _tmpQuestionEntity_1: CommunityQuestionFullEntity?
  	            val _tmpKey_1: Long
  	            _tmpKey_1 = cursor.getLong(_cursorIndexOfQuestionId)
  	            _tmpQuestionEntity_1 = _collectionQuestion.get(_tmpKey_1)
  	            // A missing question entity throws, failing the page.
  	            _result.add(CommunityPopularQuestionWithAnchorEntity(_tmpPlacement,_tmpQuestionEntity_1!!))
  	        }
  	        return _result
  	    }
  	    else -> {
  	        // Any kind other than 0 to 5 lands here, including negative values. This is the only
  	        // branch that uses string keys and ReviewDao_Impl.
  	        val _cursorIndexOfProductReviewId: Int = getColumnIndexOrThrow(cursor, "product_review_id")
  	        val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(cursor, "product_id")
  	        val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(cursor, "user_name")
  	        val _cursorIndexOfUserAvatar: Int = getColumnIndexOrThrow(cursor, "user_avatar")
  	        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(cursor, "rating")
  	        val _cursorIndexOfIsRecommended: Int = getColumnIndexOrThrow(cursor, "is_recommended")
  	        val _cursorIndexOfProfile: Int = getColumnIndexOrThrow(cursor, "profile")
  	        val _cursorIndexOfIsEditable: Int = getColumnIndexOrThrow(cursor, "is_editable")
  	        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(cursor, "created_at")
  	        val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(cursor, "updated_at")
  	        val _cursorIndexOfPage: Int = getColumnIndexOrThrow(cursor, "page")
  	        // Reviews are keyed by a String id, so an ArrayMap is used instead of a
  	        // LongSparseArray. Duplicate review ids collapse to one key.
  	        val _collectionMessage: ArrayMap<String, UserReviewMessageEntity?> = ArrayMap<String, UserReviewMessageEntity?>()
  	        while (cursor.moveToNext()) {
  	           // Collects every review id on the page before the messages are fetched.
  	           cursor.getString(_cursorIndexOfProductReviewId).let {
  	               	    val _tmpKey: String
  	               _tmpKey = it
  	               _collectionMessage.put(_tmpKey, null)
  	           }
  	        }
  	        // Rewind so the review rows can be read a second time from the start.
  	        cursor.moveToPosition(-1)
  	        (source as ReviewDao_Impl).__fetchRelationshipproductReviewMessageAsappReviewUserReviewMessageEntity(_collectionMessage)
  	        val _result: ArrayList<UserReviewWithMessageEntity> = ArrayList<UserReviewWithMessageEntity>(cursor.count)
  	        while (cursor.moveToNext()) {
  	            val _tmpProductReviewId: String
  	            _tmpProductReviewId = cursor.getString(_cursorIndexOfProductReviewId)
  	            val _tmpProductId: String
  	            _tmpProductId = cursor.getString(_cursorIndexOfProductId)
  	            val _tmpUserName: String
  	            _tmpUserName = cursor.getString(_cursorIndexOfUserName)
  	            // user_avatar is the only nullable column in this branch. The other text columns
  	            // are read without an isNull check.
  	            val _tmpUserAvatar: String?
  	            if (cursor.isNull(_cursorIndexOfUserAvatar)) {
  	                _tmpUserAvatar = null
  	            } else {
  	                _tmpUserAvatar = cursor.getString(_cursorIndexOfUserAvatar)
  	            }
  	            val _tmpRating: Int
  	            _tmpRating = cursor.getInt(_cursorIndexOfRating)
  	            val _tmpIsRecommended: Boolean
  	            val _tmp: Int
  	            _tmp = cursor.getInt(_cursorIndexOfIsRecommended)
  	            // Booleans are stored as integers, and any nonzero value counts as true: 1 or 2
  	            // gives true, and 0 gives false. is_editable below follows the same rule.
  	            _tmpIsRecommended = _tmp != 0
  	            val _tmpProfile: EntityBase
  	            val _tmp_1: String
  	            _tmp_1 = cursor.getString(_cursorIndexOfProfile)
  	            // The profile column holds JSON text, which the converter turns into an EntityBase
  	            // for each row.
  	            _tmpProfile = EntityBaseConverter.jsonToEntityBase(_tmp_1)
  	            val _tmpIsEditable: Boolean
  	            val _tmp_2: Int
  	            _tmp_2 = cursor.getInt(_cursorIndexOfIsEditable)
  	            _tmpIsEditable = _tmp_2 != 0
  	            val _tmpCreatedAt: OffsetDateTime
  	            val _tmp_3: String
  	            _tmp_3 = cursor.getString(_cursorIndexOfCreatedAt)
  	            // Timestamps are stored as text and parsed per row, so a value the converter
  	            // cannot parse fails the whole page. updated_at goes through the same path.
  	            _tmpCreatedAt = DateTimeConverter.stringToOffsetDateTime(_tmp_3)
  	            val _tmpUpdatedAt: OffsetDateTime
  	            val _tmp_4: String
  	            _tmp_4 = cursor.getString(_cursorIndexOfUpdatedAt)
  	            _tmpUpdatedAt = DateTimeConverter.stringToOffsetDateTime(_tmp_4)
  	            val _tmpPage: Int
  	            _tmpPage = cursor.getInt(_cursorIndexOfPage)
  	            val _tmpReview: UserReviewEntity
  	            // Argument order must match the UserReviewEntity constructor. page is the last
  	            // column read and is passed last.
  	            _tmpReview = UserReviewEntity(_tmpProductReviewId,_tmpProductId,_tmpUserName,_tmpUserAvatar,_tmpRating,_tmpIsRecommended,_tmpProfile,_tmpIsEditable,_tmpCreatedAt,_tmpUpdatedAt,_tmpPage)
  	            val _tmpMessageEntity: UserReviewMessageEntity?
  	            _tmpMessageEntity = _collectionMessage.get(cursor.getString(_cursorIndexOfProductReviewId))
  	            // A review whose message was not filled by the fetch makes !! throw, aborting the
  	            // page.
  	            _result.add(UserReviewWithMessageEntity(_tmpReview,_tmpMessageEntity!!))
  	        }
  	        return _result
  	    }
  	}
  }
}

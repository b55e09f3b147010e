/*
 * Runs one of several profile-database reads, chosen by kind, and turns the cursor rows into
 * question, answer, selection or tips entities. Kinds 0 to 4 read questions in two passes. The
 * first pass registers every question_id in answersByQuestion. That map is then handed to
 * owner.loadAnswers, and the second pass pairs each question with its list. Kinds 0 and 4 return
 * every row, while kinds 1 to 3 return only the first row or null. Kinds 5 to 11 read answer rows
 * by position or by column name, and kind 12 and any other value read a single tips row. The query
 * is released with B() in exactly one of two places for each kind: its own finally block in call,
 * or finalize for kinds 0, 1, 5, 6, 7 and 12.
 */
package app.data;

import android.database.Cursor;

import app.productui.ProductUiUtils;
import app.profile.data.ProfileAnswerEntity;
import app.profile.data.ProfileAnswerSelectedEntity;
import app.profile.data.ProfileAnswerSelectionsEntity;
import app.profile.data.ProfileQuestionEntity;
import app.profile.data.ProfileQuestionsWithAnswerEntity;
import app.profile.data.ProfileTipsEntity;
import app.sync.EncodingHelper;
import app.sync.ValueCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implemented as a raw Callable, so call returns Object and the caller must know the shape that
 * its kind produces. That is a List for kinds 0, 4, 5, 6, 7, 9, 10 and 11, a single entity or null
 * for kinds 1, 2, 3 and 8, and a ProfileTipsEntity or null for kind 12 and every other value.
 */
public final class AnswerQueryTask implements Callable {
   /**
    * Picks the branch in call and decides whether finalize calls query.B(). Values 0 to 12 have
    * their own cases, and any other int, such as 13 or -1, falls to the default tips read.
    */
   public final int kind;
   /**
    * Passed to s30.e_2.R by every branch, and released through B() either inside call or in
    * finalize, depending on kind.
    */
   public final h7.x_2 query;
   /**
    * Supplies the database, which is cast to h7.t_2 on each call. For kinds 0 to 4 it also
    * supplies the loadAnswers step that receives the question-id map between the two cursor
    * passes.
    */
   public final LazyContext owner;

   /**
    * Parameters arrive as (owner, query, kind) and are stored without checks. A null owner or
    * query first shows up as a NullPointerException in call, or in finalize for the kinds that
    * release the query there.
    */
   public AnswerQueryTask(LazyContext owner, h7.x_2 query, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.query = query;
   }

   /**
    * Any exception is left to propagate; each branch only closes its cursor in a finally block on
    * the way out. Branches that call database.c() always pair it with database.k() in an outer
    * finally. They call database.p() only after every row has been mapped, so a row that throws
    * skips p() but still reaches close and k().
    */
   @Override
   public final Object call() {
      switch (this.kind) {
         // Full question list with answers. Kind 0 does not release the query here; finalize does.
         case 0: {
            LazyContext owner = this.owner;
            h7.t_2 database = (h7.t_2) owner.database;
            // Runs before the cursor is opened. Its partner database.k() sits in the outer
            // finally, so k() still runs if R or a column lookup throws.
            database.c();

            ArrayList questions;
            try {
               // The cursor is opened inside the outer try, so a failure here still reaches
               // database.k(), while the inner try guarantees the cursor itself is closed.
               Cursor cursor = s30.e_2.R(database, this.query, true);

               try {
                  // Column positions are resolved once by name before any row is read, and the
                  // same indexes are reused for every row in both passes.
                  int questionIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_id");
                  int titleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "title");
                  int subTitleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "sub_title");
                  int multiplyChoiceIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "multiply_choice");
                  int levelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "level");
                  int genderDivisionIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "gender_division_ordinal");
                  // Keyed by question_id, with one ArrayList per distinct id. The same map object
                  // is read back in the second pass after loadAnswers has had it.
                  u0.e_2 answersByQuestion = new u0.e_2(0);

                  // Collect the question ids first so their answers are loaded in one pass.
                  while (cursor.moveToNext()) {
                     String questionId = cursor.getString(questionIdIndex);
                     // The containsKey check keeps the first list for a repeated id. For rows q1,
                     // q2, q1 the map ends with two keys, while the second pass still builds three
                     // entities, the first and third sharing one answers list object.
                     if (!answersByQuestion.containsKey(questionId)) {
                        answersByQuestion.put(questionId, new ArrayList());
                     }
                  }

                  // The first loop leaves the cursor after the last row. Rewinding to position -1
                  // lets the next moveToNext loop start again at row 0; without it, the second
                  // pass would see no rows and return an empty list.
                  cursor.moveToPosition(-1);
                  // Called once, after every id is registered and before any entity is built.
                  // Whatever lists the map holds once loadAnswers returns are the ones attached to
                  // the questions below.
                  owner.loadAnswers(answersByQuestion);
                  // Sized to the row count, so one entity per row fits without growing, duplicates
                  // included.
                  questions = new ArrayList(cursor.getCount());

                  while (cursor.moveToNext()) {
                     String questionId = cursor.getString(questionIdIndex);
                     String title = cursor.getString(titleIndex);
                     String subTitle;
                     // sub_title may be NULL and is passed on as null. title, question_id and
                     // gender_division_ordinal are read without a NULL check.
                     if (cursor.isNull(subTitleIndex)) {
                        subTitle = null;
                     } else {
                        subTitle = cursor.getString(subTitleIndex);
                     }

                     boolean multiplyChoice;
                     // multiply_choice is stored as an integer. Any nonzero value, such as 1 or 2,
                     // becomes true, and only 0 becomes false.
                     if (cursor.getInt(multiplyChoiceIndex) != 0) {
                        multiplyChoice = true;
                     } else {
                        multiplyChoice = false;
                     }

                     int level = cursor.getInt(levelIndex);
                     ArrayList genderDivisions = ValueCodec.parseIntList(cursor.getString(genderDivisionIndex));
                     ProfileQuestionEntity question = new ProfileQuestionEntity(questionId, title, subTitle, multiplyChoice, level, genderDivisions);
                     // Looks the id up again from the cursor. Every id on this pass was registered
                     // in the first pass, so the lookup finds that id's entry as loadAnswers left
                     // it.
                     ArrayList answers = (ArrayList) answersByQuestion.get(cursor.getString(questionIdIndex));
                     questions.add(new ProfileQuestionsWithAnswerEntity(question, answers));
                  }

                  // Reached only when every row mapped without throwing.
                  database.p();
               } finally {
                  cursor.close();
               }
            } finally {
               // Runs on success and on failure alike, after the inner finally has closed the
               // cursor.
               database.k();
            }

            // An empty cursor gives an empty list: both loops run zero times and loadAnswers
            // receives an empty map.
            return questions;
         }
         // Same two passes as kind 0, but only the first row becomes a result. The query is left
         // for finalize to release.
         case 1: {
            LazyContext owner = this.owner;
            h7.t_2 database = (h7.t_2) owner.database;
            database.c();

            Object result;
            try {
               Cursor cursor = s30.e_2.R(database, this.query, true);

               try {
                  int questionIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_id");
                  int titleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "title");
                  int subTitleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "sub_title");
                  int multiplyChoiceIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "multiply_choice");
                  int levelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "level");
                  int genderDivisionIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "gender_division_ordinal");
                  u0.e_2 answersByQuestion = new u0.e_2(0);

                  while (cursor.moveToNext()) {
                     String questionId = cursor.getString(questionIdIndex);
                     if (!answersByQuestion.containsKey(questionId)) {
                        answersByQuestion.put(questionId, new ArrayList());
                     }
                  }

                  cursor.moveToPosition(-1);
                  owner.loadAnswers(answersByQuestion);
                  // moveToFirst returns false on an empty cursor, so result stays null and the
                  // task returns null. Otherwise the first row is mapped with the answers list
                  // that the map holds for its id.
                  boolean hasRow = cursor.moveToFirst();
                  result = null;
                  if (hasRow) {
                     String questionId = cursor.getString(questionIdIndex);
                     String title = cursor.getString(titleIndex);
                     String subTitle;
                     if (cursor.isNull(subTitleIndex)) {
                        subTitle = null;
                     } else {
                        subTitle = cursor.getString(subTitleIndex);
                     }

                     boolean multiplyChoice;
                     if (cursor.getInt(multiplyChoiceIndex) != 0) {
                        multiplyChoice = true;
                     } else {
                        multiplyChoice = false;
                     }

                     int level = cursor.getInt(levelIndex);
                     ArrayList genderDivisions = ValueCodec.parseIntList(cursor.getString(genderDivisionIndex));
                     ProfileQuestionEntity question = new ProfileQuestionEntity(questionId, title, subTitle, multiplyChoice, level, genderDivisions);
                     ArrayList answers = (ArrayList) answersByQuestion.get(cursor.getString(questionIdIndex));
                     // Only this one entity is produced, even when the cursor holds several rows.
                     result = new ProfileQuestionsWithAnswerEntity(question, answers);
                  }

                  database.p();
               } finally {
                  cursor.close();
               }
            } finally {
               database.k();
            }

            return result;
         }
         // Identical to kind 1 except that query.B() runs in the inner finally.
         case 2: {
            h7.x_2 query = this.query;
            LazyContext owner = this.owner;
            h7.t_2 database = (h7.t_2) owner.database;
            database.c();

            Object result;
            try {
               Cursor cursor = s30.e_2.R(database, query, true);

               try {
                  int questionIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_id");
                  int titleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "title");
                  int subTitleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "sub_title");
                  int multiplyChoiceIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "multiply_choice");
                  int levelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "level");
                  int genderDivisionIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "gender_division_ordinal");
                  u0.e_2 answersByQuestion = new u0.e_2(0);

                  while (cursor.moveToNext()) {
                     String questionId = cursor.getString(questionIdIndex);
                     if (!answersByQuestion.containsKey(questionId)) {
                        answersByQuestion.put(questionId, new ArrayList());
                     }
                  }

                  cursor.moveToPosition(-1);
                  owner.loadAnswers(answersByQuestion);
                  boolean hasRow = cursor.moveToFirst();
                  result = null;
                  if (hasRow) {
                     String questionId = cursor.getString(questionIdIndex);
                     String title = cursor.getString(titleIndex);
                     String subTitle;
                     if (cursor.isNull(subTitleIndex)) {
                        subTitle = null;
                     } else {
                        subTitle = cursor.getString(subTitleIndex);
                     }

                     boolean multiplyChoice;
                     if (cursor.getInt(multiplyChoiceIndex) != 0) {
                        multiplyChoice = true;
                     } else {
                        multiplyChoice = false;
                     }

                     int level = cursor.getInt(levelIndex);
                     ArrayList genderDivisions = ValueCodec.parseIntList(cursor.getString(genderDivisionIndex));
                     ProfileQuestionEntity question = new ProfileQuestionEntity(questionId, title, subTitle, multiplyChoice, level, genderDivisions);
                     ArrayList answers = (ArrayList) answersByQuestion.get(cursor.getString(questionIdIndex));
                     result = new ProfileQuestionsWithAnswerEntity(question, answers);
                  }

                  database.p();
               } finally {
                  cursor.close();
                  // Runs right after the cursor closes, whether or not mapping threw, and before
                  // database.k() in the outer finally.
                  query.B();
               }
            } finally {
               database.k();
            }

            return result;
         }
         // Same steps as kind 2, including releasing the query in the inner finally, so kinds 2
         // and 3 give the same result for the same query.
         case 3: {
            h7.x_2 query = this.query;
            LazyContext owner = this.owner;
            h7.t_2 database = (h7.t_2) owner.database;
            database.c();

            Object result;
            try {
               Cursor cursor = s30.e_2.R(database, query, true);

               try {
                  int questionIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_id");
                  int titleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "title");
                  int subTitleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "sub_title");
                  int multiplyChoiceIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "multiply_choice");
                  int levelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "level");
                  int genderDivisionIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "gender_division_ordinal");
                  u0.e_2 answersByQuestion = new u0.e_2(0);

                  while (cursor.moveToNext()) {
                     String questionId = cursor.getString(questionIdIndex);
                     if (!answersByQuestion.containsKey(questionId)) {
                        answersByQuestion.put(questionId, new ArrayList());
                     }
                  }

                  cursor.moveToPosition(-1);
                  owner.loadAnswers(answersByQuestion);
                  boolean hasRow = cursor.moveToFirst();
                  result = null;
                  if (hasRow) {
                     String questionId = cursor.getString(questionIdIndex);
                     String title = cursor.getString(titleIndex);
                     String subTitle;
                     if (cursor.isNull(subTitleIndex)) {
                        subTitle = null;
                     } else {
                        subTitle = cursor.getString(subTitleIndex);
                     }

                     boolean multiplyChoice;
                     if (cursor.getInt(multiplyChoiceIndex) != 0) {
                        multiplyChoice = true;
                     } else {
                        multiplyChoice = false;
                     }

                     int level = cursor.getInt(levelIndex);
                     ArrayList genderDivisions = ValueCodec.parseIntList(cursor.getString(genderDivisionIndex));
                     ProfileQuestionEntity question = new ProfileQuestionEntity(questionId, title, subTitle, multiplyChoice, level, genderDivisions);
                     ArrayList answers = (ArrayList) answersByQuestion.get(cursor.getString(questionIdIndex));
                     result = new ProfileQuestionsWithAnswerEntity(question, answers);
                  }

                  database.p();
               } finally {
                  cursor.close();
                  query.B();
               }
            } finally {
               database.k();
            }

            return result;
         }
         // Same list-building steps as kind 0, but the query is released in the inner finally
         // instead of in finalize.
         case 4: {
            h7.x_2 query = this.query;
            LazyContext owner = this.owner;
            h7.t_2 database = (h7.t_2) owner.database;
            database.c();

            ArrayList questions;
            try {
               Cursor cursor = s30.e_2.R(database, query, true);

               try {
                  int questionIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_id");
                  int titleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "title");
                  int subTitleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "sub_title");
                  int multiplyChoiceIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "multiply_choice");
                  int levelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "level");
                  int genderDivisionIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "gender_division_ordinal");
                  u0.e_2 answersByQuestion = new u0.e_2(0);

                  while (cursor.moveToNext()) {
                     String questionId = cursor.getString(questionIdIndex);
                     if (!answersByQuestion.containsKey(questionId)) {
                        answersByQuestion.put(questionId, new ArrayList());
                     }
                  }

                  cursor.moveToPosition(-1);
                  owner.loadAnswers(answersByQuestion);
                  // One slot per cursor row, filled in order by the loop below.
                  questions = new ArrayList(cursor.getCount());

                  while (cursor.moveToNext()) {
                     String questionId = cursor.getString(questionIdIndex);
                     String title = cursor.getString(titleIndex);
                     String subTitle;
                     if (cursor.isNull(subTitleIndex)) {
                        subTitle = null;
                     } else {
                        subTitle = cursor.getString(subTitleIndex);
                     }

                     boolean multiplyChoice;
                     if (cursor.getInt(multiplyChoiceIndex) != 0) {
                        multiplyChoice = true;
                     } else {
                        multiplyChoice = false;
                     }

                     int level = cursor.getInt(levelIndex);
                     ArrayList genderDivisions = ValueCodec.parseIntList(cursor.getString(genderDivisionIndex));
                     ProfileQuestionEntity question = new ProfileQuestionEntity(questionId, title, subTitle, multiplyChoice, level, genderDivisions);
                     ArrayList answers = (ArrayList) answersByQuestion.get(cursor.getString(questionIdIndex));
                     questions.add(new ProfileQuestionsWithAnswerEntity(question, answers));
                  }

                  database.p();
               } finally {
                  cursor.close();
                  // The release comes after the cursor closes and before database.k() runs.
                  query.B();
               }
            } finally {
               database.k();
            }

            return questions;
         }
         // Reads columns by position rather than by name, with no database.c, p or k calls around
         // it. The query is left for finalize to release.
         case 5: {
            Cursor cursor = s30.e_2.R((h7.t_2) this.owner.database, this.query, false);

            ArrayList selections;
            try {
               selections = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  String first = cursor.getString(0);
                  String second = cursor.getString(1);
                  // Positions are fixed: 0 and 1 are text, 2 is an int, and 3 is an int flag. A
                  // query whose column order differs would map values into the wrong fields.
                  int count = cursor.getInt(2);
                  boolean flag;
                  if (cursor.getInt(3) != 0) {
                     flag = true;
                  } else {
                     flag = false;
                  }

                  // The int from column 2 is passed first. A row ("a", "b", 3, 1) becomes
                  // ProfileAnswerSelectionsEntity(3, "a", "b", true).
                  selections.add(new ProfileAnswerSelectionsEntity(count, first, second, flag));
               }
            } finally {
               cursor.close();
            }

            // An empty cursor returns an empty list, never null.
            return selections;
         }
         // Positional five-column read, run between database.c() and database.k() with p() on
         // success. The query is left for finalize to release.
         case 6: {
            h7.t_2 database = (h7.t_2) this.owner.database;
            database.c();

            ArrayList selected;
            try {
               Cursor cursor = s30.e_2.R(database, this.query, false);

               try {
                  selected = new ArrayList(cursor.getCount());

                  while (cursor.moveToNext()) {
                     String first = cursor.getString(0);
                     String second = cursor.getString(1);
                     String third = cursor.getString(2);
                     // Columns 0 to 2 are text, 3 is an int, and 4 is an int flag where any
                     // nonzero value becomes true.
                     int number = cursor.getInt(3);
                     boolean flag;
                     if (cursor.getInt(4) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     // Arguments keep column order. A row ("x", "y", "z", 2, 0) becomes
                     // ProfileAnswerSelectedEntity("x", "y", "z", 2, false).
                     selected.add(new ProfileAnswerSelectedEntity(first, second, third, number, flag));
                  }

                  database.p();
               } finally {
                  cursor.close();
               }
            } finally {
               database.k();
            }

            return selected;
         }
         // Maps every row to a ProfileAnswerEntity by column name, with no database.c, p or k
         // calls around the read. The query is left for finalize to release.
         case 7: {
            Cursor cursor = s30.e_2.R((h7.t_2) this.owner.database, this.query, false);

            ArrayList answers;
            try {
               int answerIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "answer_id");
               int questionIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_id");
               int titleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "title");
               int subTitleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "sub_title");
               int levelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "level");
               int questionLevelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_level");
               int iconIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "icon");
               int isSelectedIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "is_selected");
               answers = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  String answerId = cursor.getString(answerIdIndex);
                  String questionId = cursor.getString(questionIdIndex);
                  String title = cursor.getString(titleIndex);
                  String subTitle;
                  // sub_title and icon may be NULL and pass through as null. answer_id,
                  // question_id and title are read without a NULL check.
                  if (cursor.isNull(subTitleIndex)) {
                     subTitle = null;
                  } else {
                     subTitle = cursor.getString(subTitleIndex);
                  }

                  int level = cursor.getInt(levelIndex);
                  int questionLevel = cursor.getInt(questionLevelIndex);
                  String icon;
                  if (cursor.isNull(iconIndex)) {
                     icon = null;
                  } else {
                     icon = cursor.getString(iconIndex);
                  }

                  boolean isSelected;
                  // is_selected is stored as an integer, and any nonzero value marks the answer as
                  // selected.
                  if (cursor.getInt(isSelectedIndex) != 0) {
                     isSelected = true;
                  } else {
                     isSelected = false;
                  }

                  answers.add(new ProfileAnswerEntity(answerId, questionId, title, subTitle, level, questionLevel, icon, isSelected));
               }
            } finally {
               cursor.close();
            }

            return answers;
         }
         // Single answer by the same column mapping as kind 7. It returns null when the cursor is
         // empty and releases the query in its own finally.
         case 8: {
            h7.t_2 database = (h7.t_2) this.owner.database;
            h7.x_2 query = this.query;
            Cursor cursor = s30.e_2.R(database, query, false);

            Object result;
            try {
               int answerIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "answer_id");
               int questionIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_id");
               int titleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "title");
               int subTitleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "sub_title");
               int levelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "level");
               int questionLevelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_level");
               int iconIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "icon");
               int isSelectedIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "is_selected");
               boolean hasRow = cursor.moveToFirst();
               result = null;
               if (hasRow) {
                  // Maps the same eight columns as kind 7 in one expression, with the same NULL
                  // handling for sub_title and icon and the same nonzero test for is_selected.
                  result = new ProfileAnswerEntity(cursor.getString(answerIdIndex), cursor.getString(questionIdIndex), cursor.getString(titleIndex), cursor.isNull(subTitleIndex) ? null : cursor.getString(subTitleIndex), cursor.getInt(levelIndex), cursor.getInt(questionLevelIndex), cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex), cursor.getInt(isSelectedIndex) != 0);
               }
            } finally {
               cursor.close();
               query.B();
            }

            return result;
         }
         // Same list mapping as kind 7, except that query.B() runs in the finally right after the
         // cursor closes.
         case 9: {
            h7.t_2 database = (h7.t_2) this.owner.database;
            h7.x_2 query = this.query;
            Cursor cursor = s30.e_2.R(database, query, false);

            ArrayList answers;
            try {
               int answerIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "answer_id");
               int questionIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_id");
               int titleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "title");
               int subTitleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "sub_title");
               int levelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "level");
               int questionLevelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_level");
               int iconIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "icon");
               int isSelectedIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "is_selected");
               answers = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  String answerId = cursor.getString(answerIdIndex);
                  String questionId = cursor.getString(questionIdIndex);
                  String title = cursor.getString(titleIndex);
                  String subTitle;
                  if (cursor.isNull(subTitleIndex)) {
                     subTitle = null;
                  } else {
                     subTitle = cursor.getString(subTitleIndex);
                  }

                  int level = cursor.getInt(levelIndex);
                  int questionLevel = cursor.getInt(questionLevelIndex);
                  String icon;
                  if (cursor.isNull(iconIndex)) {
                     icon = null;
                  } else {
                     icon = cursor.getString(iconIndex);
                  }

                  boolean isSelected;
                  if (cursor.getInt(isSelectedIndex) != 0) {
                     isSelected = true;
                  } else {
                     isSelected = false;
                  }

                  answers.add(new ProfileAnswerEntity(answerId, questionId, title, subTitle, level, questionLevel, icon, isSelected));
               }
            } finally {
               cursor.close();
               query.B();
            }

            return answers;
         }
         // Same positional five-column read as kind 6, but the query is released in the inner
         // finally, before database.k().
         case 10: {
            h7.x_2 query = this.query;
            h7.t_2 database = (h7.t_2) this.owner.database;
            database.c();

            ArrayList selected;
            try {
               Cursor cursor = s30.e_2.R(database, query, false);

               try {
                  selected = new ArrayList(cursor.getCount());

                  while (cursor.moveToNext()) {
                     String first = cursor.getString(0);
                     String second = cursor.getString(1);
                     String third = cursor.getString(2);
                     int number = cursor.getInt(3);
                     boolean flag;
                     if (cursor.getInt(4) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     selected.add(new ProfileAnswerSelectedEntity(first, second, third, number, flag));
                  }

                  database.p();
               } finally {
                  cursor.close();
                  query.B();
               }
            } finally {
               database.k();
            }

            return selected;
         }
         // Same mapping as kind 9, including releasing the query in the finally.
         case 11: {
            h7.t_2 database = (h7.t_2) this.owner.database;
            h7.x_2 query = this.query;
            Cursor cursor = s30.e_2.R(database, query, false);

            ArrayList answers;
            try {
               int answerIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "answer_id");
               int questionIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_id");
               int titleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "title");
               int subTitleIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "sub_title");
               int levelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "level");
               int questionLevelIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_level");
               int iconIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "icon");
               int isSelectedIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "is_selected");
               answers = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  String answerId = cursor.getString(answerIdIndex);
                  String questionId = cursor.getString(questionIdIndex);
                  String title = cursor.getString(titleIndex);
                  String subTitle;
                  if (cursor.isNull(subTitleIndex)) {
                     subTitle = null;
                  } else {
                     subTitle = cursor.getString(subTitleIndex);
                  }

                  int level = cursor.getInt(levelIndex);
                  int questionLevel = cursor.getInt(questionLevelIndex);
                  String icon;
                  if (cursor.isNull(iconIndex)) {
                     icon = null;
                  } else {
                     icon = cursor.getString(iconIndex);
                  }

                  boolean isSelected;
                  if (cursor.getInt(isSelectedIndex) != 0) {
                     isSelected = true;
                  } else {
                     isSelected = false;
                  }

                  answers.add(new ProfileAnswerEntity(answerId, questionId, title, subTitle, level, questionLevel, icon, isSelected));
               }
            } finally {
               cursor.close();
               query.B();
            }

            return answers;
         }
         // Delegates to loadPlan, which does not release the query; finalize handles that for kind
         // 12.
         case 12: {
            return this.loadPlan();
         }
         // Reached by any kind outside 0 to 12. It reads the same tips row as loadPlan but calls
         // query.B() itself after the cursor closes.
         default: {
            h7.t_2 database = (h7.t_2) this.owner.database;
            h7.x_2 query = this.query;
            Cursor cursor = s30.e_2.R(database, query, false);

            ProfileTipsEntity tips;
            try {
               int userIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "user_id");
               int stepsIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "steps");
               int adviceIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "advice");
               // Only the first row is used. An empty cursor gives null instead of an entity with
               // empty lists.
               if (cursor.moveToFirst()) {
                  String userId = cursor.getString(userIdIndex);
                  // steps and advice are each stored as one text value, and
                  // EncodingHelper.splitPipe turns each into a List before the entity is built.
                  List steps = EncodingHelper.splitPipe(cursor.getString(stepsIndex));
                  List advice = EncodingHelper.splitPipe(cursor.getString(adviceIndex));
                  tips = new ProfileTipsEntity(userId, steps, advice);
               } else {
                  tips = null;
               }
            } finally {
               cursor.close();
               query.B();
            }

            return tips;
         }
      }
   }

   /**
    * Same user_id, steps and advice mapping as the default branch, without database.c, p or k
    * calls and without query.B(). Kind 12, its only caller, gets the release from finalize
    * instead.
    */
   private final Object loadPlan() {
      Cursor cursor = s30.e_2.R((h7.t_2) this.owner.database, this.query, false);

      ProfileTipsEntity tips;
      try {
         int userIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "user_id");
         int stepsIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "steps");
         int adviceIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "advice");
         // When there is no row, tips is set to null and that null is returned after the cursor is
         // closed.
         if (cursor.moveToFirst()) {
            String userId = cursor.getString(userIdIndex);
            List steps = EncodingHelper.splitPipe(cursor.getString(stepsIndex));
            List advice = EncodingHelper.splitPipe(cursor.getString(adviceIndex));
            tips = new ProfileTipsEntity(userId, steps, advice);
         } else {
            tips = null;
         }
      } finally {
         cursor.close();
      }

      return tips;
   }

   // Kinds that do not release the query after running release it here.
   @Override
   public void finalize() throws Throwable {
      // The labels are out of numeric order, with default sitting between 1 and 5. Kinds 2, 3, 4,
      // 8 to 11 and any value outside 0 to 12 reach super.finalize. Kinds 0, 1, 5, 6, 7 and 12
      // call query.B() and do not call super.finalize. Case 12 comes last, so its missing break
      // has no effect.
      switch (this.kind) {
         case 0:
            this.query.B();
            break;
         case 1:
            this.query.B();
            break;
         default:
            super.finalize();
            break;
         case 5:
            this.query.B();
            break;
         case 6:
            this.query.B();
            break;
         case 7:
            this.query.B();
            break;
         case 12:
            this.query.B();
      }
   }
}

/*
 * Holds a fixed sample chat transcript as one shared static list, built once when the class loads,
 * with answer and question items alternating.
 */
package app.chat.list;

import app.util.t_2;

import app.questionnaire.items.AnswerItemUi;
import app.questionnaire.items.ChatItemUi;
import app.questionnaire.items.QuestionItemUi;

import kotlinx.collections.immutable.PersistentList;

import kotlin.collections.a0_2;

public abstract class ChatMessages {
    /**
     * The items get ids 1 to 5 and positions 0 to 4 in array order, so answers sit at even
     * positions and questions at odd ones, and both questions pass false as their last argument.
     * The array goes through a0_2.j and then t_2.G to become the PersistentList. The first message
     * contains a Unicode line separator between its two sentences.
     */
    public static final PersistentList INITIAL_MESSAGES = t_2.G((Iterable) a0_2.j(new ChatItemUi[]{new AnswerItemUi(1L, 0, "Hi there! I’m your digital cosmetologist. Have concerns about skin or hair care? I’m ready to give you prompt advice!\u2028Please note that I’m a skin-savvy robot, not a certified doctor, so consider consulting a specialist before following my tips."), new QuestionItemUi(2L, 1, "When can I start using retinol?", false), new AnswerItemUi(3L, 2, "Great! Let's find the perfect night cream for you. Can you tell me a little bit about your skin type and any specific concerns you have? That will help us narrow down the best options."), new QuestionItemUi(4L, 3, "I don't know my skin type", false), new AnswerItemUi(5L, 4, "Retinol is a powerful anti-aging ingredient that can help reduce the appearance of fine lines, wrinkles, and dark spots. It is generally recommended to start using retinol in your mid to late 20s or early 30s, when signs of aging start to become more visible. However, it's never too late to start using retinol - even if you're in your 40s or 50s.")}));
}

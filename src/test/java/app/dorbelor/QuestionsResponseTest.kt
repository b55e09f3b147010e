/*
 * Decodes one question's JSON with kotlinx serialization and checks where the fields land: text
 * goes to title, multiple_choice to multipleChoice and choices to answers. It also checks that a
 * question without choices fails to decode.
 */
package app.dorbelor

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The skin & hair questionnaire rests on decoding the backend's questions by their JSON field names. */
class QuestionsResponseTest {
    /**
     * ignoreUnknownKeys makes fields the class does not declare get skipped instead of failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesQuestionWithChoicesAndRejectsMissingChoices() {
        val question = json.decodeFromString(
            QuestionsResponse.serializer(),
            """{"id":"q1","text":"Skin type?","multiple_choice":true,
               "choices":[{"id":"a1","text":"Dry","description":"Tight after washing"},{"id":"a2","text":"Oily"}]}""",
        )
        assertEquals("Skin type?", question.title)
        // Nothing in this JSON maps to subTitle, so it decodes as null.
        assertNull(question.subTitle)
        assertEquals(true, question.multipleChoice)
        assertEquals(listOf("Dry", "Oily"), question.answers.map { it.title })
        assertEquals("Tight after washing", question.answers[0].subTitle)
        // choices is required: leaving it out throws, even with ignoreUnknownKeys on.
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(QuestionsResponse.serializer(), """{"id":"q1","text":"Skin type?","multiple_choice":false}""")
        }
    }
}

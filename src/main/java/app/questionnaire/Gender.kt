package app.questionnaire

/** Whom a question applies to; stored by ordinal (genderDivisionOrdinal). */
enum class Gender {
    MALE,
    FEMALE,
}

package app.profile

/** The profile questions a settings cell opens. */
enum class QuestionType { SEX, AGE, PREGNANCY, SKIN_TYPE, SKIN_CONCERN, SKIN_GOAL, HAIR_TYPE, TIPS, ORIGINAL }

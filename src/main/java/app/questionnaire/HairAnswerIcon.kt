package app.questionnaire

/** The icon key of a hair-questionnaire answer; StepDispatcher (step 24) picks the answer's drawables by it. */
sealed interface HairAnswerIcon

data object Combo : HairAnswerIcon
data object Curly : HairAnswerIcon
data object Dandruff : HairAnswerIcon
data object Dry : HairAnswerIcon
data object Dyed : HairAnswerIcon
data object Loss : HairAnswerIcon
data object Normal : HairAnswerIcon
data object Oily : HairAnswerIcon

package app.questionnaire

/** The genders a question is asked of. */
typealias GenderDivisionList = List<Gender>

/** A profile's care steps, one text each. */
typealias TipStepList = List<String>

/** A profile's advice, one text each. */
typealias TipAdviceList = List<String>

/** The answer entries stored for one profile parameter. */
typealias PeltaViaProfileParameterInfoList = List<PeltaViaProfileParameterInfo>

/** The skin type answers of a profile, one entry each. */
typealias SkinTypeInfoList = List<PeltaViaProfileParameterInfo>

/** The answers a profile holds for one question, one entry each. */
typealias QuestionProfileInfoList = List<PeltaViaProfileParameterInfo>

package quiz

/** The quiz screens' close event (the skin & hair questionnaire's). */
typealias Close = profilecontract.SkinAndHairProfileEvent.Closed

/** The quiz screens' event that opens the screen after the quiz. */
typealias OpenScreen = profilecontract.SkinAndHairProfileEvent.Finished

/** The quiz screens' error-dialog event. */
typealias ShowError = profilecontract.SkinAndHairProfileEvent.ShowError

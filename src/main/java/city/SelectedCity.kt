package city

/** The city the user picked for the UV index, as stored in preferences; null until one is picked. */
data class SelectedCity(val city: String?)

package account

/** A step of the user's profile (its name and the chosen value) as TrackingRepository.trackProfile reports it. */
data class ProfileEvent(val name: String, val value: String?)

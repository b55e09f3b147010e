package product2

/** An action on a user's profile that the profile dialog pushes to its view model when shown (callers only carry it). */
interface UserProfileAction

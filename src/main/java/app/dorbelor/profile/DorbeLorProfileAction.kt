package app.dorbelor.profile

/** One-off events of the skin-and-hair analyzer screen, such as opening the profile details. */
sealed class DorbeLorProfileAction

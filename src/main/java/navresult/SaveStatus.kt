package navresult

/** How the write / edit review screen was left (UserReviewViewModel's PopWithResult): saved, or left unsaved. */
enum class SaveStatus { SUCCESS, EXIT }

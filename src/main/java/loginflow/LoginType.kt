package loginflow

/** Where the authorization dialog was opened from; it picks the analytics source and the dialog's texts. */
enum class LoginType { SKIN_HELPER, SUBMIT_PRODUCT, USER_REVIEW, COMMUNITY }

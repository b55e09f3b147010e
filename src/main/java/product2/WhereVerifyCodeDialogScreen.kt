package product2

/** Where the verify-code dialog was opened from (the same sources as the authorization dialog). */
enum class WhereVerifyCodeDialogScreen { SKIN_HELPER, SUBMIT_PRODUCT, USER_REVIEW, COMMUNITY }

package product2

/** Where the authorization dialog was opened from: the same places as the verify-code dialog. */
typealias AuthorizationOrigin = WhereVerifyCodeDialogScreen

/** Where the verify-code dialog was opened from. */
typealias VerifyCodeOrigin = WhereVerifyCodeDialogScreen

/** The tab an authorization request belongs to (CommunityScreen opens the dialog with COMMUNITY). */
typealias BelongingTab = WhereVerifyCodeDialogScreen

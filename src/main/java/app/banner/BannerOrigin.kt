package app.banner

/** Where the message thread's sign-in dialog is opened from (the authorization dialog's origin). */
typealias BannerOrigin = product2.WhereVerifyCodeDialogScreen

package origin

/** Where a sign-in request comes from (the authorization dialog's origin). */
typealias ItemOrigin = product2.WhereVerifyCodeDialogScreen

package userinfo

/** The name-and-avatar header's events under the names app/account/AccountHeader uses; the one type is contract.EventAction. */
typealias UserInformationEvent = contract.EventAction

/** The avatar was tapped (contract.EditAvatarClicked). */
typealias OnAvatarClick = contract.EditAvatarClicked

package app.signin

/** The Google sign-in request the authorization dialog hands to Credential Manager (googleauth.GoogleSignInRequest). */
typealias SignInRequest = googleauth.GoogleSignInRequest

/** Credential Manager's answer to it (googleauth.GoogleSignInResponse). */
typealias SignInResult = googleauth.GoogleSignInResponse

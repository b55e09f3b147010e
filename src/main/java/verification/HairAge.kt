package verification

/**
 * Base of the email verification screen's one-off effects (ShowErrorDialog), apart from the OTP
 * events, which are actions (SwitchingProvider / EmailAuthorizationAction).
 */
abstract class HairAge

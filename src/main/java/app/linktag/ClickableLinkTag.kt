package app.linktag

/**
 * Which link of a linked text was tapped: the community guidelines' appeal and report support links,
 * the terms of use and the privacy policy.
 */
enum class ClickableLinkTag { APPEAL, REPORT, TOU, PP }

package links

/** The tag of a link in the guidelines text (community.guidelines.CommunityGuidelinesContent): the app's enum. */
typealias ClickableLinkTag = app.linktag.ClickableLinkTag

package app.matching

/** The match kind (skin or hair) that the explanation dialog is opened for, under the name its screen takes. */
typealias ProductMatchType = productentity.MatchType

package app.analytics.events

import app.analytics.AnalyticsEvent

/** The mystery loot box was opened (shaken) or skipped. */
object MysteryLootboxStartedEvent : AnalyticsEvent("Mystery lootbox started")

object MysteryLootboxSkippedEvent : AnalyticsEvent("Mystery lootbox skipped")

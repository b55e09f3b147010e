package app.tasks2

import subscription.ActiveSubscription

/** The stored subscription's end of period, under the name the data mapper reads (DataMapper kind 7). */
internal val ActiveSubscription.expiredDate get() = endPeriod

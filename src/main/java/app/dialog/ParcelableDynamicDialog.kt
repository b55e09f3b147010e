package app.dialog

/** A screen shown in the app's dialog host (bottom sheet): the same type as [ContentSpec], like [DialogScreen]. */
typealias ParcelableDynamicDialog = ContentSpec

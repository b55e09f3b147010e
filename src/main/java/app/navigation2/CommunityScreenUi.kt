package app.navigation2

/** The community screen's section the home screen opens, under the name the home view model imports. */
typealias CommunityScreenUi = community.CommunityScreenUi

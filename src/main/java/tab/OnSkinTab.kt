package tab

/** A tab of the home screen's tab navigator under the name the tab host (app.screen2.SkinScreen) uses. */
typealias OnSkinTab = app.tabs.AppTab

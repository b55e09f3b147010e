package app.ui.settings

/** A row of a settings list: its id and the string resource of its title. */
typealias SettingsItem = ui.designed.MilaLioItemUi

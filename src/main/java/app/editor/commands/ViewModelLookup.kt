package app.editor.commands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.item2.TypeConstructor

/** The view model stored under [key], created for the class [type] names if the store has none yet. */
fun ViewModelProvider.getOrCreateViewModel(key: String, type: TypeConstructor): ViewModel =
    get(key, Class.forName(type.fqName).asSubclass(ViewModel::class.java))

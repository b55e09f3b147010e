// Stands for androidx.appcompat.view.menu.MenuBuilder under the name the app's menu callbacks use.
package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

package app.navigation5

/** The category picker destination of a parent category (job 26), as the history handler names it: [Category]. */
typealias CategoryScreen = Category

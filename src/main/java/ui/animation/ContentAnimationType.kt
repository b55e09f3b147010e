package ui.animation

/** A content animation kind (its raw animation resource): the app's h7.u_2 under the name the states use. */
typealias ContentAnimationType = h7.u_2

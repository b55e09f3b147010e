package app.presenter

/**
 * Direction of a swipe of the mystery-game card (read by SwipeController as SwipeDirection).
 */
enum class Alignment {
    Left,
    Right,
    Up,
    Down,
}

typealias SwipeDirection = Alignment

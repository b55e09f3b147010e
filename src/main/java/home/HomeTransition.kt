package home

/** A move the user makes from the home screen, logged by the home analytics (app/animation/SuspendTask). */
sealed class HomeTransition

data object FirstHomeTransition : HomeTransition()
data object SecondHomeTransition : HomeTransition()
data object ThirdHomeTransition : HomeTransition()
data object FourthHomeTransition : HomeTransition()
data object FifthHomeTransition : HomeTransition()
data object SixthHomeTransition : HomeTransition()

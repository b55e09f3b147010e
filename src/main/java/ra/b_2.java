package ra;

/** The app's base of navigation actions (ChatAction, CloseAction, NavigationItem); each action class says its own equality. */
public abstract class b_2 {
}

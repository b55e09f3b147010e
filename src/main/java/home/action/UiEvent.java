package home.action;

/**
 * Member-less root type; OpenCommunityScreen and ShowError extend it.
 */
public abstract class UiEvent {
}

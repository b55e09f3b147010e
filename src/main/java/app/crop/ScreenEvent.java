package app.crop;

/**
 * A type with no methods, implemented by events such as SubmitProductConfirmation and
 * TakeExtraPhotoClick.
 */
public interface ScreenEvent
{
}

/*
 * An event that carries a single flag, isPermissionGranted, set in the constructor. Equals,
 * hashCode and toString depend only on that flag. For example, two events built with true compare
 * equal and hash alike, while true and false differ.
 */
package app.crop;

import strings.BooleanHashHelper;

public final class SubmitProductConfirmation
    implements ScreenEvent
{

    public final boolean isPermissionGranted;

    public SubmitProductConfirmation(boolean flag)
    {
        isPermissionGranted = flag;
    }

    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (!(obj instanceof SubmitProductConfirmation))
            {
                return false;
            }
            if (isPermissionGranted != ((SubmitProductConfirmation)obj).isPermissionGranted)
            {
                return false;
            }
        }
        return true;
    }

    public final int hashCode()
    {
        return Boolean.hashCode(isPermissionGranted);
    }

    public final String toString()
    {
        return BooleanHashHelper.concat("SubmitProductConfirmation(isPermissionGranted=", ")", isPermissionGranted);
    }
}

/*
 * An event with no data, and INSTANCE is its shared object. equals treats every
 * TakeExtraPhotoClick as equal, which the fixed hashCode constant matches.
 */
package app.crop;

public final class TakeExtraPhotoClick
    implements ScreenEvent
{

    public static final TakeExtraPhotoClick INSTANCE = new TakeExtraPhotoClick();

    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (!(obj instanceof TakeExtraPhotoClick))
            {
                return false;
            }
        }
        return true;
    }

    public final int hashCode()
    {
        return -1753054457;
    }

    public final String toString()
    {
        return "TakeExtraPhotoClick";
    }

}

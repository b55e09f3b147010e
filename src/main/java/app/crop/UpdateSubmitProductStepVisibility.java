/*
 * An event with no fields whose visibility is always false. hashCode hashes false, toString
 * reports isVisible=false, and all instances compare equal.
 */
package app.crop;

public final class UpdateSubmitProductStepVisibility
    implements ScreenEvent
{

    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (!(obj instanceof UpdateSubmitProductStepVisibility))
            {
                return false;
            }
        }
        return true;
    }

    public final int hashCode()
    {
        return Boolean.hashCode(false);
    }

    public final String toString()
    {
        return "UpdateSubmitProductStepVisibility(isVisible=false)";
    }
}

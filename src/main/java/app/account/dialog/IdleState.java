/*
 * Represents the state in which no dialog is shown. INSTANCE has a false loading flag and four
 * FromString texts built from empty strings.
 */
package app.account.dialog;

import app.text2.FromString;
import app.text2.TextSource;

public final class IdleState extends DialogState
{

    public static final IdleState INSTANCE = new IdleState(false, new FromString(""), new FromString(""), new FromString(""), new FromString(""));

    public IdleState(boolean flag, TextSource textsource, TextSource textsource1, TextSource textsource2, TextSource textsource3)
    {
        super(flag, textsource, textsource1, textsource2, textsource3);
    }

    /**
     * Any two IdleState objects compare equal whatever flag or texts they hold, which is why
     * hashCode can return one fixed constant.
     */
    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (!(obj instanceof IdleState))
            {
                return false;
            }
        }
        return true;
    }

    public final int hashCode()
    {
        return -342701739;
    }

    public final String toString()
    {
        return "Idle";
    }
}

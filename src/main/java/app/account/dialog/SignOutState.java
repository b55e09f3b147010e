/*
 * Describes the sign-out confirmation dialog, with its title, description, confirm and cancel
 * texts fixed to the sign-out string resources. The loading flag is passed to DialogState and also
 * stored in isLoading. Equals, hashCode and toString use only that flag, so a SignOutState built
 * with true equals any other built with true.
 */
package app.account.dialog;

import strings.BooleanHashHelper;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class SignOutState extends DialogState
{

    public final boolean isLoading;

    public SignOutState(boolean flag)
    {
        super(flag, new TextResourceSource(R.string.sign_out_dialog_title), new TextResourceSource(R.string.sign_out_dialog_description), new TextResourceSource(R.string.sign_out_dialog_button_ok), new TextResourceSource(R.string.sign_out_dialog_button_cancel));
        isLoading = flag;
    }

    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (!(obj instanceof SignOutState))
            {
                return false;
            }
            if (isLoading != ((SignOutState)obj).isLoading)
            {
                return false;
            }
        }
        return true;
    }

    public final int hashCode()
    {
        return Boolean.hashCode(isLoading);
    }

    public final boolean isLoading()
    {
        return isLoading;
    }

    public final String toString()
    {
        return BooleanHashHelper.concat("SignOut(isLoading=", ")", isLoading);
    }
}

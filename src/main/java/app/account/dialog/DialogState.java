/*
 * Holds the state that account dialogs share: a loading flag and the four texts for the title,
 * description, confirm button and cancel button. All five are set once in the constructor, and
 * each subclass picks the texts.
 */
package app.account.dialog;

import app.text2.TextSource;

public abstract class DialogState
{

    public final boolean loading;
    public final TextSource title;
    public final TextSource description;
    public final TextSource confirmText;
    public final TextSource cancelText;

    public DialogState(boolean flag, TextSource textsource, TextSource textsource1, TextSource textsource2, TextSource textsource3)
    {
        loading = flag;
        title = textsource;
        description = textsource1;
        confirmText = textsource2;
        cancelText = textsource3;
    }

    public boolean isLoading()
    {
        return loading;
    }
}

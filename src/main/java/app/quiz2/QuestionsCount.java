/*
 * Value wrapper around one int count: two instances are equal when their counts match, and the
 * hash is that of the int. toString hands the count, a prefix and a closing parenthesis to
 * TextBuilder.surround.
 */
package app.quiz2;

import app.text.TextBuilder;

public final class QuestionsCount {
    public final int count;

    public QuestionsCount(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof QuestionsCount) && this.count == ((QuestionsCount) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return TextBuilder.surround(this.count, "QuestionsCount(value=", ")");
    }
}

/*
 * Builds the shared CaptureOptions constant once, when the class loads. It fills the mutable
 * options of an OptionsBuilder and then wraps a bundle made from them.
 */
package app.tasks;

import app.core.CaptureOptions;
import app.core.ConfigOption;
import app.core.InputOptions;
import app.core.MutableOptions;
import app.core.OptionsBundle;
import app.core.OutputOptions;
import app.core.UseCaseOptions;
import app.mode.SelectionStrategy;
import app.mode.Selector;
import app.mode.TypeFlag;

public final class DefaultOptions {
    public static final CaptureOptions DEFAULT;

    static {
        // The same zero value serves as both the aspect option and the format option.
        Integer n = 0;
        SelectionStrategy strategy = SelectionStrategy.DEFAULT;
        Selector selector = new Selector(TypeFlag.FIRST, strategy);
        OptionsBuilder builder = new OptionsBuilder(1);
        ConfigOption priorityOption = UseCaseOptions.OPTION_PRIORITY;
        Integer n2 = 4;
        MutableOptions options = builder.options;
        options.insert(priorityOption, n2);
        options.insert(OutputOptions.OPTION_ASPECT, n);
        options.insert(OutputOptions.OPTION_SELECTOR, selector);
        options.insert(CaptureOptions.OPTION_FORMAT, n);
        options.insert(InputOptions.OPTION_RANGE, Range.STANDARD);
        // The bundle is built only after all five inserts have run.
        DEFAULT = new CaptureOptions(OptionsBundle.from(options));
    }
}

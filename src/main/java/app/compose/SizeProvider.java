/*
 * Reads an int from a ProductRequestSource each time it is invoked, with the variant choosing
 * which one; the result is autoboxed to Integer.
 */
package app.compose;

import request.ProductRequestSource;

import kotlin.jvm.functions.Function0;

public final class SizeProvider implements Function0
{
    public final int variant;
    public final ProductRequestSource source;
    
    public SizeProvider(final ProductRequestSource source, final int variant) {
        this.variant = variant;
        this.source = source;
    }
    
    // Returns one of the source's int values, chosen by variant.
    @Override
    public final Object invoke() {
        final int variant = this.variant;
        final ProductRequestSource source = this.source;
        // Variants 0, 1 and 4 read position.first; 2 and any unlisted value read position.second;
        // 3 reads getInfo().count. Nothing is cached, so each call sees the source's current
        // values.
        switch (variant) {
            default: {
                return source.position.second.getIntValue();
            }
            case 4: {
                return source.position.first.getIntValue();
            }
            case 3: {
                return source.getInfo().count;
            }
            case 2: {
                return source.position.second.getIntValue();
            }
            case 1: {
                return source.position.first.getIntValue();
            }
            case 0: {
                return source.position.first.getIntValue();
            }
        }
    }
}

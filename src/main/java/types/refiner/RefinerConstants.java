/*
 * Holds one QueryParams constant built from "KotlinTypeRefiner" and 1.
 */
package types.refiner;

import params.QueryParams;

public abstract class RefinerConstants {
    public static final QueryParams TYPE_REFINER_NAME = new QueryParams("KotlinTypeRefiner", 1);
}

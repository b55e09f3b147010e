package sizing

/**
 * The size variant the compose switch maps (compose/SizeMapping, CompactSizeMapping, SmallSizeMapping) branch on:
 * SMALL is their case 1, every other variant their default.
 */
enum class SizeVariant { SMALL, LARGE }

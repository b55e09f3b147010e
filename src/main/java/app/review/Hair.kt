package app.review

/**
 * UserProfile variant; age is nullable and may be absent.
 */
data class Hair(
    val hairType: HairType,
    val age: HairAge?
) : UserProfile()

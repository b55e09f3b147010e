package product2

/** The account action the profile dialog confirms (AccountEffectHandler hands on the effect's kind). */
typealias ProfileAction = profile.AccountActionKind

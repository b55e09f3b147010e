package de

/**
 * The banner entry point under its R8 name (de.a_2): the same enum as de.BannerEntryPoint, whose ordinals
 * AnimationRunner.mapTabToRoute maps to routes (ONBOARDING, LIMITS, SKIN_HELPER, PROFILE, PRO_PLUG, UPGRADE).
 */
typealias a_2 = BannerEntryPoint

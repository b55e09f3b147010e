package hazard

/** Hazard level of an ingredient of a product, from no risk to danger; ANALYZING while it is not yet rated. */
enum class HazardLevel { NO_RISK, LOW_RISK, MODERATE_RISK, DANGER, ANALYZING }

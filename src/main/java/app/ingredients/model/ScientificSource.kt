package app.ingredients.model

/** One scientific source of an ingredient (its text / url), as stored; the one class is ScientificSourcesEntity. */
typealias ScientificSource = ScientificSourcesEntity

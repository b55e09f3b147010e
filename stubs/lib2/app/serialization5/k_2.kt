package app.serialization5

/** Stands for kotlinx.serialization.json.JsonConfiguration (the real class). */
typealias k_2 = kotlinx.serialization.json.JsonConfiguration

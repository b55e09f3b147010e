package app.model.profile

import td0.a_2

/** DynamicSignature's serializer under the name ProfileCompanion reads: the one the serialization plugin makes. */
object DynamicSignatureSerializer : a_2<DynamicSignature> by a_2.of(DynamicSignature.serializer())

/** SkinHelperConfig's serializer under the name SettingsCompanion reads: the one the serialization plugin makes. */
object SkinHelperConfigSerializer : a_2<SkinHelperConfig> by a_2.of(SkinHelperConfig.serializer())

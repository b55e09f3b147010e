package registry

/** The map of shared instances that compat.CompatDefaults creates once, at class load (OPTIONS). */
class InstanceMap : HashMap<Any, Any>()

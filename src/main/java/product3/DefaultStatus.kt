package product3

/** Where a product's data came from: see [LocalStatus], [RemoteStatus], [DefaultStatus]. */
data object DefaultStatus : ItemStatus

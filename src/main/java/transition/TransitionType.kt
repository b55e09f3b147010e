package transition

/**
 * Where a click on an image-search result leads: the product details (scanresult.ToProductDetails), the
 * product-analyzing dialog or nowhere (navigation.Destination's objects).
 */
interface TransitionType

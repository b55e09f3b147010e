package collection

/** One entry of a list the layout helpers build (LayoutUtils.addAndCreate adds one and hands back a fresh one). */
open class Element

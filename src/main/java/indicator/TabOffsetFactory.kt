package indicator

import components.TabBounds

/** What a tab-row indicator follows: the selected tab's bounds ([kind] tells the indicators apart). */
class TabOffsetFactory(val tab: TabBounds, val kind: Int)

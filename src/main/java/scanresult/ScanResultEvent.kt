package scanresult

/** An event of the image-search result screen (a click on a result carries where it leads). */
interface ScanResultEvent

package remotekeys

/** Stored paging keys of one list; a null next key means the last page was loaded. */
interface RemoteKeys {
    val nextKey: Int?
}

package paging

/** The community lists' paging keys under the name their entities import; the interface is remotekeys.RemoteKeys. */
typealias RemoteKeys = remotekeys.RemoteKeys

package app.collections

/** The empty product rows a result list starts from, under the name the image result view model uses: emptyrows.EmptyProductRows. */
typealias ResultList = emptyrows.EmptyProductRows

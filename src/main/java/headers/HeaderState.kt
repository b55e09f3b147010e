package headers

/** The header's state under the name app/ui/helpers reads it: app.header.HeaderState. */
typealias HeaderState = app.header.HeaderState

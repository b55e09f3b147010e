package io.ktor.utils.io

/** Stands for io.ktor.client.plugins.ResponseException (R8 name io.ktor.utils.io.o0_2): the real type. */
typealias o0_2 = io.ktor.client.plugins.ResponseException

package androidx.compose.foundation.lazy

/**
 * Stands for the scope that LazyColumn/LazyRow item content receives (R8 name androidx.compose.foundation.lazy.a_2;
 * at run time the library's own item scope object): the real LazyItemScope, so casts of that object hold.
 */
typealias a_2 = LazyItemScope

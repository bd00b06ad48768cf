package androidx.room.rxjava3

/**
 * Stand-in for room-rxjava3's exception (not served by any registry here): what an RxJava Room
 * query throws when a single-row query finds no row. BaseGenericErrorHandler maps it to Empty.
 */
class EmptyResultSetException(message: String) : RuntimeException(message)

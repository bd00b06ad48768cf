/*
 * Models the state of a data request as a sealed hierarchy. A success carries its data, while a
 * failure or an unauthorized result carries an optional throwable, a message and a code; loading,
 * default and empty are marker states. The companion factories build each state, with T inferred
 * at the call site.
 */
package com.ralrovik.srapp.base

sealed class BaseResult<out T> {
    data class Success<out T>(val data: T) : BaseResult<T>()
    data class Failure<out T>(
        val throwable: Throwable?,
        val message: String,
        val code: String
    ) : BaseResult<T>()

    data class Unauthorized<out T>(
        val throwable: Throwable?,
        val message: String,
        val code: String
    ) : BaseResult<T>()

    /**
     * These marker states are plain classes, not data classes, so two instances never compare
     * equal and should be checked with is.
     */
    class Loading<T> : BaseResult<T>()

    class Default<T> : BaseResult<T>()

    class Empty<T> : BaseResult<T>()

    companion object {
        fun <T> loading(): BaseResult<T> {
            return Loading<T>()
        }

        fun <T> default(): BaseResult<T> {
            return Default<T>()
        }

        fun <T> success(data: T): BaseResult<T> {
            return Success(data)
        }

        fun <T> empty(): BaseResult<T> {
            return Empty<T>()
        }

        fun <T> fail(
            throwable: Throwable,
            message: String?,
            code: String = ""
        ): BaseResult<T> {
            // A null message becomes an empty string, so Failure.message is never null.
            return Failure<T>(throwable, message ?: "", code)
        }

        fun <T> fail(message: String, code: String = ""): BaseResult<T> {
            return Failure(null, message, code)
        }

        fun <T> unauthorized(message: String, code: String = ""): BaseResult<T> {
            return Unauthorized(null, message, code)
        }
    }
}

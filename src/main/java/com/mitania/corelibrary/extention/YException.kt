/*
 * Unchecked exception type whose message defaults to an empty string.
 */
package com.mitania.corelibrary.extention

open class YException(message: String = "") : RuntimeException(message) {

}

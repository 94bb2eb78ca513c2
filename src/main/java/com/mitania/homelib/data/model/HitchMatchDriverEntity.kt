/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.mitania.homelib.data.model

class HitchMatchDriverEntity {

}

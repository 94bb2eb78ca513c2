/*
 * Declares PassengerTogetherTripEntity with no fields or members of its own.
 */
package com.mitania.homelib.data.model

class PassengerTogetherTripEntity

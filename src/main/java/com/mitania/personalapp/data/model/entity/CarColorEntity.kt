/*
 * A named ArrayList of CarColorEntityItem that inherits all list operations and adds no members.
 */
package com.mitania.personalapp.data.model.entity

class CarColorEntity : ArrayList<CarColorEntityItem>()

package com.jalvatro.sdk.model

/**
 * Empty model class with no fields or members yet.
 */
class Book {
}

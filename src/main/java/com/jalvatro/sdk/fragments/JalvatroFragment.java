/*
 * Declares an empty public class that adds no fields or methods.
 */
package com.jalvatro.sdk.fragments;

public class JalvatroFragment {
}

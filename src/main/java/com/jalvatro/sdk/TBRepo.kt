/*
 * Marker interface for repositories from TBRepoFactory; it declares no members.
 */
package com.jalvatro.sdk

interface TBRepo

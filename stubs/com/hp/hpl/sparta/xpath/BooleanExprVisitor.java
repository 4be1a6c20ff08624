package com.hp.hpl.sparta.xpath;

/** Stands in for the Sparta XML library's xpath BooleanExprVisitor (not served by Maven Central); nothing calls its visits. */
public interface BooleanExprVisitor {
}

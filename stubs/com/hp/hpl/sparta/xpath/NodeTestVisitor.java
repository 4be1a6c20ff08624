package com.hp.hpl.sparta.xpath;

/** Stands in for the Sparta XML library's xpath NodeTestVisitor (not served by Maven Central); nothing calls its visits. */
public interface NodeTestVisitor {
}

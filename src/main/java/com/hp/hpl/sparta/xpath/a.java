/*
 * Joins the BooleanExprVisitor and NodeTestVisitor contracts into one type and adds nothing.
 */
package com.hp.hpl.sparta.xpath;

public interface a extends BooleanExprVisitor, NodeTestVisitor {

}

/*
 * Sets the contract of every expression tree node: it prints its source text, reports its kind and
 * computes its value from a map of named JSON objects.
 */
package app.expr.engine.core.eval.ast;

import app.expr.engine.core.eval.type.NodeType;

import java.util.Map;

import org.json.JSONObject;

/**
 * A node of an expression tree, evaluated against a context of named JSON objects.
 */
public interface ExpressionNode {

    /** The expression text of this node and its children. */
    String describe();

    NodeType getType();

    /** The value of this node; paths read the entry "default_key" of context. */
    Object evaluate(Map<String, JSONObject> context);
}

/*
 * Kinds of nodes that produce a value, from literals and variables to operator results.
 */
package app.expr.engine.core.eval.type;

/**
 * Node types of nodes that yield a value.
 */
public enum ValueType implements NodeType {
    NUMBER, STRING, CONSTANT, VARIABLE, OPERATOR_RESULT
}

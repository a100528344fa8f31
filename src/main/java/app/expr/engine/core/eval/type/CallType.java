/*
 * Node kind for function calls, with the single constant METHOD.
 */
package app.expr.engine.core.eval.type;

/**
 * Node type of function calls.
 */
public enum CallType implements NodeType {
    METHOD
}

package app.expr.engine.core.eval.type;

/**
 * Marker for what a node is: a value kind, an operator or a call.
 */
public interface NodeType {
}

/*
 * Marks node kinds that are operators and exposes their source text.
 */
package app.expr.engine.core.eval.type;

/**
 * A node type that is an operator with its source text.
 */
public interface OperatorKind extends NodeType {

    String getText();
}

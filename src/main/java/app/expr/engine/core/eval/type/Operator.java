/*
 * Equality and inequality operators, each carrying the exact text describe() prints between its
 * operands.
 */
package app.expr.engine.core.eval.type;

/**
 * The comparison operators with their source text.
 */
public enum Operator implements OperatorKind {
    EQ("=="), NOT_EQ("!=");

    private final String text;

    Operator(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}

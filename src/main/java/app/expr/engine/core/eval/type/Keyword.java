/*
 * Names the three literal words and finds one from source text regardless of case.
 */
package app.expr.engine.core.eval.type;

/**
 * The literal words true, false and null.
 */
public enum Keyword {
    TRUE, FALSE, NULL;

    /**
     * The keyword spelt by text in any case, e.g. "Null"; null for any other text.
     */
    public static Keyword find(String text) {
        // A null text matches none, since equalsIgnoreCase returns false for null.
        for (Keyword keyword : values()) {
            if (keyword.name().equalsIgnoreCase(text)) {
                return keyword;
            }
        }
        return null;
    }
}

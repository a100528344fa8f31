/*
 * Small character tests for the scanners: letters by Unicode, digits only ASCII 0 to 9, and five
 * whitespace characters.
 */
package app.expr.engine.core.eval.util;

/**
 * Character classes for the scanners; the end-of-input mark '\u001a' is none of them.
 */
public final class CharUtil {

    private CharUtil() {
    }

    public static boolean isLetter(char ch) {
        return Character.isLetter(ch);
    }

    public static boolean isDigit(char ch) {
        // Unlike Character.isDigit, this rejects digits from other scripts.
        return ch >= '0' && ch <= '9';
    }

    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r' || ch == '\f';
    }
}

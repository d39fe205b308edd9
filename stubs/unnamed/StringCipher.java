// Stand-in for the app's hidden-string decoder: it decodes nothing and hands the text back as given.
package unnamed;

public final class StringCipher {
    public static String decode(String hidden) {
        return hidden;
    }
}

// Stand-in helper for the stub servers: a tiny JSON reader and writer (maps, lists, strings, numbers, booleans, null).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    public static Object parse(String text) {
        Json p = new Json(text);
        Object v = p.value();
        if (p.next() != 0) throw new IllegalArgumentException("trailing text at " + p.i);
        return v;
    }

    /** An ordered map of the key, value pairs. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    public static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map || v instanceof List) {
            boolean map = v instanceof Map;
            b.append(map ? '{' : '[');
            for (Object o : map ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                if (map) {
                    write(b, String.valueOf(((Map.Entry<?, ?>) o).getKey()));
                    b.append(':');
                    o = ((Map.Entry<?, ?>) o).getValue();
                }
                write(b, o);
                b.append(',');
            }
            if (b.charAt(b.length() - 1) == ',') b.setLength(b.length() - 1);
            b.append(map ? '}' : ']');
        } else if (v instanceof Double && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < 1e15) {
            b.append(((Double) v).longValue());
        } else if (v == null || v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    /** Skips white space and returns the next character, 0 at the end. */
    private char next() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        return i < s.length() ? s.charAt(i) : 0;
    }

    private Object value() {
        char c = next();
        if (c == '{' || c == '[') {
            boolean obj = c == '{';
            char end = obj ? '}' : ']';
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            i++;
            while (next() != end) {
                if (obj) {
                    String k = string();
                    if (next() != ':') throw new IllegalArgumentException("':' expected at " + i);
                    i++;
                    m.put(k, value());
                } else {
                    l.add(value());
                }
                // Also accepts a comma right before the closing bracket, so [1,] reads as [1],
                // which standard JSON rejects.
                if (next() == ',') i++;
                else if (next() != end) throw new IllegalArgumentException("',' expected at " + i);
            }
            i++;
            return obj ? m : l;
        }
        if (c == '"') return string();
        for (Object lit : new Object[]{true, false, null}) {
            if (s.startsWith(String.valueOf(lit), i)) {
                i += String.valueOf(lit).length();
                return lit;
            }
        }
        // Any run of sign, dot, exponent and digit characters is taken, so +5 reads as the Double
        // 5.0, though JSON allows no leading plus.
        int start = i;
        while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
        String num = s.substring(start, i);
        if (num.isEmpty()) throw new IllegalArgumentException("value expected at " + start);
        return num.matches("-?\\d{1,18}") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
    }

    private String string() {
        if (s.charAt(i++) != '"') throw new IllegalArgumentException("string expected at " + (i - 1));
        StringBuilder b = new StringBuilder();
        for (char c; (c = s.charAt(i++)) != '"'; ) {
            if (c == '\\') {
                c = s.charAt(i++);
                int k = "nrtbf".indexOf(c);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                    i += 4;
                } else if (k >= 0) {
                    c = "\n\r\t\b\f".charAt(k);
                }
            }
            b.append(c);
        }
        return b.toString();
    }
}

/*
 * Reads a packed script in two steps. detect looks for the packer's eval header once spaces are
 * removed. unpack pulls the payload, radix, count and word list out of the call's arguments. It
 * then swaps each word token in the payload for the word its base-radix value indexes, which
 * unbase computes with the DIGITS alphabet.
 */
package js;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unpacks a script packed as eval(function(p,a,c,k,e,d){...}('payload',radix,count,'words'.split('|'))).
 */
public final class JsEvalParser {
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final String script;

    public JsEvalParser(String script) {
        this.script = script;
    }

    /** Whether the script is a packed eval. */
    public boolean detect() {
        if (script == null) return false;
        // Only spaces are removed, so tabs or newlines inside the header make detect false.
        String s = script.replace(" ", "");
        return Pattern.compile("eval\\(function\\(p,a,c,k,e,(?:r|d|)").matcher(s).find();
    }

    /** The unpacked script, or null when it can't be read. */
    public String unpack() {
        if (script == null) return null;
        Matcher args = Pattern.compile("\\}\\s*\\('(.*)',\\s*(\\d+|\\[\\]),\\s*(\\d+),\\s*'(.*?)'\\.split\\('\\|'\\)", Pattern.DOTALL).matcher(script);
        if (!args.find()) return null;
        String payload = args.group(1).replace("\\'", "'");
        // A radix written as [] stands for 62, the length of DIGITS.
        int radix = args.group(2).equals("[]") ? 62 : Integer.parseInt(args.group(2));
        int count = Integer.parseInt(args.group(3));
        String[] words = args.group(4).split("\\|", -1);
        // The split keeps trailing empty words, so the list length matches the declared count; a
        // mismatch or a radix outside 2 to 62 gives null.
        if (words.length != count || radix < 2 || radix > DIGITS.length()) return null;
        StringBuffer out = new StringBuffer();
        Matcher word = Pattern.compile("\\b\\w+\\b").matcher(payload);
        while (word.find()) {
            int index = unbase(word.group(), radix);
            // A token whose value falls outside the list, or that indexes an empty word, is kept
            // as written; e.g. with radix 62 the token "a" is 10 and becomes words[10].
            String replacement = index >= 0 && index < words.length && !words[index].isEmpty() ? words[index] : word.group();
            // quoteReplacement keeps a dollar sign or backslash in a word from being read as a
            // group reference.
            word.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        word.appendTail(out);
        return out.toString();
    }

    private static int unbase(String s, int radix) {
        int value = 0;
        for (int i = 0; i < s.length(); i++) {
            int d = DIGITS.indexOf(s.charAt(i));
            // A character beyond the first radix digits gives -1; e.g. with radix 10, "ab" gives
            // -1.
            if (d < 0 || d >= radix) return -1;
            value = value * radix + d;
        }
        return value;
    }
}

// Stand-in for the Easemob IM SDK's HanziToPinyin (the SDK is not served), handing on to pinyin4j: a
// Chinese character becomes a PINYIN token (upper case, no tone); runs of other characters become LATIN
// tokens (below U+0100) or UNKNOWN ones, their target being the source; white space separates tokens.
package com.hyphenate.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/**
 * Scans the input once, holding runs of other characters and flushing a run when the type changes
 * or white space comes; each character pinyin4j can read becomes its own token, taking only the
 * first of its readings.
 */
public class HanziToPinyin {
    private static final HanziToPinyin instance = new HanziToPinyin();

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private HanziToPinyin() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static HanziToPinyin getInstance() {
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        StringBuilder run = new StringBuilder();
        int runType = Token.LATIN;
        // Null input gives an empty token list.
        for (char c : input == null ? new char[0] : input.toCharArray()) {
            String[] pinyin = pinyin(c);
            int type = pinyin != null ? Token.PINYIN : c < 0x100 ? Token.LATIN : Token.UNKNOWN;
            if (run.length() > 0 && (type != runType || Character.isWhitespace(c))) {
                tokens.add(new Token(runType, run.toString(), run.toString()));
                run.setLength(0);
            }
            if (pinyin != null) {
                tokens.add(new Token(Token.PINYIN, String.valueOf(c), pinyin[0]));
            } else if (!Character.isWhitespace(c)) {
                run.append(c);
                runType = type;
            }
        }
        if (run.length() > 0) {
            tokens.add(new Token(runType, run.toString(), run.toString()));
        }
        return tokens;
    }

    private String[] pinyin(char c) {
        try {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return pinyin == null || pinyin.length == 0 ? null : pinyin;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}

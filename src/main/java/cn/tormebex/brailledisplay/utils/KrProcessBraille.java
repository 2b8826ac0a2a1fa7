package cn.tormebex.brailledisplay.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class KrProcessBraille {

    /**
     * Each replace rewrites every occurrence of one fixed phrase by changing its leading
     * character, and the replaces run in the order written; text without these phrases comes back
     * unchanged.
     */
    public static String ReplacePolyphone(String brailleStr){
        String newBrailleStr = brailleStr.replace("行分隔号","航分隔号");
        newBrailleStr = newBrailleStr.replace("重绝对值号","虫绝对值号");
        newBrailleStr = newBrailleStr.replace("长顺波音","常顺波音");
        newBrailleStr = newBrailleStr.replace("乐段终止号","月段终止号");
        newBrailleStr = newBrailleStr.replace("乐句弧线","月句弧线");
        newBrailleStr = newBrailleStr.replace("乐段终止号","月段终止号");
        return newBrailleStr;
    }

    /**
     * Order matters because "[[" is collapsed before "[" is swapped: "[[1]],[2]" becomes
     * "[1]],[2]", then "(1]],(2]", then "(1],(2]", then "(1),(2)", and finally "(1)(2)" once the
     * ASCII or full-width comma after a closing parenthesis is dropped.
     */
    public static String ReplaceBrackets(String brailleStr){
        brailleStr = brailleStr.replace("[[", "[");
        brailleStr = brailleStr.replace("[", "(");
        brailleStr = brailleStr.replace("]]", "]");
        brailleStr = brailleStr.replace("]", ")");
        brailleStr = brailleStr.replace("),", ")");
        brailleStr = brailleStr.replace(")，", ")");
        return brailleStr;
    }

    /**
     * "]]" is handled before "]", so a double closing bracket gets one 点 and not two: "[[1]]"
     * becomes "(1)点", and "[2]" becomes "(2)点".
     */
    public static String ReplaceBracketsAndDot(String brailleStr){
        brailleStr = brailleStr.replace("[[", "(");
        brailleStr = brailleStr.replace("[", "(");
        brailleStr = brailleStr.replace("]]", ")点");
        brailleStr = brailleStr.replace("]", ")点");
        return brailleStr;
    }

    /**
     *  jsonArray 转化成汉语字点对应的字点值字号
     */
    public static List<String> JSONArrayToDot(JSONArray oBrailleArray) {
        // The result holds three strings in a fixed order: index 0 the escapes for each cell,
        // index 1 one full-cell escape per element, and index 2 the speech text.
        List<String> result = new ArrayList<>();
        String speakStr = "";
        String oldBrailleStr = "";
        String brailleStr = "";
        String hexBraille = "";
        try {
            for (int j = 0; j < oBrailleArray.length(); j++) {
                String tempStr = oBrailleArray.get(j).toString();
                tempStr = tempStr.replace("[[", "[");
                tempStr = tempStr.replace("[", "(");
                tempStr = tempStr.replace("]]", "]");
                tempStr = tempStr.replace("]", ")");
                oldBrailleStr += tempStr;
                int dec = 0;
                int dec2 = 0;
                if (tempStr.contains("1")) {
                    dec += 1;
                    speakStr +=  "一，";
                }
                if (tempStr.contains("2")) {
                    dec += 2;
                    speakStr +=  "二，";
                }
                if (tempStr.contains("3")) {
                    dec += 4;
                    speakStr +=  "三，";
                }
                if (tempStr.contains("4")) {
                    dec += 8;
                    speakStr +=  "四，";
                }
                if (tempStr.contains("5")) {
                    dec2 += 1;
                    speakStr +=  "五，";
                }
                if (tempStr.contains("6")) {
                    dec2 += 2;
                    speakStr +=  "六，";
                }
                String hexStr = Integer.toHexString(dec);
                String hexStr2 = Integer.toHexString(dec2);
                hexBraille += "\\u28"+hexStr2+hexStr;
                // Adds the cell with all six dots raised (bits 0x3f) once per element, so this
                // string has as many cells as hexBraille.
                brailleStr += "\\u283f";
                speakStr += "点, ";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        result.add(hexBraille);
        result.add(brailleStr);
        result.add(speakStr);

        return result;

    }
    /**
     * Gson version of JSONArrayToDot with the same cell mapping. An element's toString is its JSON
     * text, so a nested "[[1,2]]" becomes "(1,2)" after the bracket replaces, and quoted string
     * elements keep quotes that do not affect the digit tests. It returns a fourth entry: all the
     * normalised element texts joined with no separator.
     */
    public static List<String> JsonArrayToDot(JsonArray oBrailleArray) {
        List<String> result = new ArrayList<>();
        String speakStr = "";
        String oldBrailleStr = "";
        String brailleStr = "";
        String hexBraille = "";
        try {
            for (int j = 0; j < oBrailleArray.size(); j++) {
                String tempStr = oBrailleArray.get(j).toString();
                tempStr = tempStr.replace("[[", "[");
                tempStr = tempStr.replace("[", "(");
                tempStr = tempStr.replace("]]", "]");
                tempStr = tempStr.replace("]", ")");
                oldBrailleStr += tempStr;
                int dec = 0;
                int dec2 = 0;
                if (tempStr.contains("1")) {
                    dec += 1;
                    speakStr += "一，";
                }
                if (tempStr.contains("2")) {
                    dec += 2;
                    speakStr += "二，";
                }
                if (tempStr.contains("3")) {
                    dec += 4;
                    speakStr += "三，";
                }
                if (tempStr.contains("4")) {
                    dec += 8;
                    speakStr += "四，";
                }
                if (tempStr.contains("5")) {
                    dec2 += 1;
                    speakStr += "五，";
                }
                if (tempStr.contains("6")) {
                    dec2 += 2;
                    speakStr += "六，";
                }
                String hexStr = Integer.toHexString(dec);
                String hexStr2 = Integer.toHexString(dec2);
                hexBraille += "\\u28" + hexStr2 + hexStr;
                brailleStr += "\\u283f";
                speakStr += "点, ";
            }
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        // LogUtils prints this only when HttpConstant.isDebug is set.
        LogUtils.e("sunnn", "speakStr ======= " + speakStr);
        result.add(hexBraille);
        result.add(brailleStr);
        result.add(speakStr);
        result.add(oldBrailleStr);

        return result;

    }

    /**
     * Takes a list in which each entry is one cell's JsonArray. It returns the four strings of
     * JsonArrayToDot, in the same order, plus a fifth: the bare hex digits of each cell without
     * the escape prefix.
     */
    public static List<String> ListJsonArrayToDot(List<JsonArray> oBrailleArray) {
        List<String> result = new ArrayList<>();
        String speakStr = "";
        String oldBrailleStr = "";
        String brailleStr = "";
        String hexBraille = "";
        String hexBrailleReal = "";
        try {
            for (int j = 0; j < oBrailleArray.size(); j++) {
                String tempStr = oBrailleArray.get(j).toString();
                tempStr = tempStr.replace("[[", "[");
                tempStr = tempStr.replace("[", "(");
                tempStr = tempStr.replace("]]", "]");
                tempStr = tempStr.replace("]", ")");
                oldBrailleStr += tempStr;
                int dec = 0;
                int dec2 = 0;
                if (tempStr.contains("1")) {
                    dec += 1;
                    speakStr += "一，";
                }
                if (tempStr.contains("2")) {
                    dec += 2;
                    speakStr += "二，";
                }
                if (tempStr.contains("3")) {
                    dec += 4;
                    speakStr += "三，";
                }
                if (tempStr.contains("4")) {
                    dec += 8;
                    speakStr += "四，";
                }
                if (tempStr.contains("5")) {
                    dec2 += 1;
                    speakStr += "五，";
                }
                if (tempStr.contains("6")) {
                    dec2 += 2;
                    speakStr += "六，";
                }
                String hexStr = Integer.toHexString(dec);
                String hexStr2 = Integer.toHexString(dec2);
                hexBraille += "\\u28" + hexStr2 + hexStr;
                brailleStr += "\\u283f";
                // Adds two characters per cell, for example "13" for dots 1, 2 and 5, so this
                // string's length is twice the number of cells.
                hexBrailleReal += hexStr2+hexStr;
                speakStr += "点, ";
            }
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        LogUtils.e("sunnn", "speakStr ======= " + speakStr);
        result.add(hexBraille);
        result.add(brailleStr);
        result.add(speakStr);
        result.add(oldBrailleStr);
        result.add(hexBrailleReal);


        return result;

    }

    /**
     * Builds the speech text for one cell with the same digit tests as the array converters; with
     * no digits present the result is just "点, ".
     */
    public static String StringToReadStr(String tempStr){
        String speakStr = "";
        if (tempStr.contains("1")) {
            speakStr +=  "一，";
        }
        if (tempStr.contains("2")) {
            speakStr +=  "二，";
        }
        if (tempStr.contains("3")) {
            speakStr +=  "三，";
        }
        if (tempStr.contains("4")) {
            speakStr +=  "四，";
        }
        if (tempStr.contains("5")) {
            speakStr +=  "五，";
        }
        if (tempStr.contains("6")) {
            speakStr +=  "六，";
        }
        speakStr += "点, ";

        return speakStr;
    }

    /**
     * 把若干特定字点替换为对应字点，并在两段文本中把这些位置分别标为浅灰和深灰
     */
    public static List<SpannableString> ProcessBrailleScreen(String brailleStr,String backBrailleStr) {
        // Precondition: backBrailleStr must be at least as long as brailleStr, because positions
        // found in brailleStr are also set as spans on backBrailleStr, and setSpan throws for an
        // index past its end.
        List<SpannableString> listSs = new ArrayList<>();
        SpannableString ssBackBrailleStr = new SpannableString(backBrailleStr);
        SpannableString ssBrailleStr = new SpannableString(brailleStr);

        // Each pattern is one literal braille character with no regex meaning, so find() walks
        // every occurrence of that cell in the original brailleStr.
        Pattern pIsBrailleStr12 = Pattern.compile("\u2808");
        Matcher mIsBrailleStr12 = pIsBrailleStr12.matcher(ssBrailleStr);
        Pattern pIsBrailleStr16 = Pattern.compile("\u2810");
        Matcher mIsBrailleStr16 = pIsBrailleStr16.matcher(ssBrailleStr);
        Pattern pIsBrailleStr26 = Pattern.compile("\u2820");
        Matcher mIsBrailleStr26 = pIsBrailleStr26.matcher(ssBrailleStr);
        Pattern pIsBrailleStr23456 = Pattern.compile("\u2818");
        Matcher mIsBrailleStr23456 = pIsBrailleStr23456.matcher(ssBrailleStr);
        Pattern pIsBrailleStr24 = Pattern.compile("\u2828");
        Matcher mIsBrailleStr24 = pIsBrailleStr24.matcher(ssBrailleStr);
        Pattern pIsBrailleStr15 = Pattern.compile("\u2830");
        Matcher mIsBrailleStr15 = pIsBrailleStr15.matcher(ssBrailleStr);
        Pattern pIsBrailleStr1456 = Pattern.compile("\u2838");
        Matcher mIsBrailleStr1456 = pIsBrailleStr1456.matcher(ssBrailleStr);


        // Each of the seven cells is swapped for its six-dot complement, whose bits add up to
        // 0x3f: U+2808 (dot 4) becomes U+2837 (dots 1, 2, 3, 5 and 6). No target is also a source,
        // so later replaces never undo earlier ones.
        String oldBrailleStr = brailleStr.replace("\u2808", "\u2837");
        oldBrailleStr = oldBrailleStr.replace("\u2810", "\u282f");
        oldBrailleStr = oldBrailleStr.replace("\u2820", "\u281f");
        oldBrailleStr = oldBrailleStr.replace("\u2818", "\u2827");
        oldBrailleStr = oldBrailleStr.replace("\u2830", "\u280f");
        oldBrailleStr = oldBrailleStr.replace("\u2828", "\u2817");
        oldBrailleStr = oldBrailleStr.replace("\u2838", "\u2807");
        int start = 0;
        int end = 0;

        // Every replace swaps one char for one char, so match positions in brailleStr point to the
        // same positions in this complemented copy.
        SpannableString ssBrailleStr4561= new SpannableString(oldBrailleStr);

        // The seven loops look for different characters, so their spans never overlap and running
        // them in another order would give the same result.
        while (mIsBrailleStr12.find()){
            start = mIsBrailleStr12.start();
            end = mIsBrailleStr12.end();

            LogUtils.e("sunnn","44444start = "+start+"  end = "+end);
            ssBrailleStr4561.setSpan(new ForegroundColorSpan(Color.parseColor("#e3e3e3")),
                    start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBackBrailleStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (mIsBrailleStr16.find()){
            start = mIsBrailleStr16.start();
            end = mIsBrailleStr16.end();

            LogUtils.e("sunnn","5555555555555555start = "+start+"  end = "+end);
            ssBrailleStr4561.setSpan(new ForegroundColorSpan(Color.parseColor("#e3e3e3")),
                    start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBackBrailleStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        while (mIsBrailleStr26.find()) {
            start = mIsBrailleStr26.start();
            end = mIsBrailleStr26.end();

            LogUtils.e("sunnn","666666start = "+start+"  end = "+end);

            ssBrailleStr4561.setSpan(new ForegroundColorSpan(Color.parseColor("#e3e3e3")),
                    start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBackBrailleStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (mIsBrailleStr23456.find()){
            start = mIsBrailleStr23456.start();
            end = mIsBrailleStr23456.end();

            LogUtils.e("sunnn","45start = "+start+"  end = "+end);
            ssBrailleStr4561.setSpan(new ForegroundColorSpan(Color.parseColor("#e3e3e3")),
                    start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBackBrailleStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (mIsBrailleStr24.find()){
            start = mIsBrailleStr24.start();
            end = mIsBrailleStr24.end();

            LogUtils.e("sunnn","46start = "+start+"  end = "+end);
            ssBrailleStr4561.setSpan(new ForegroundColorSpan(Color.parseColor("#e3e3e3")),
                    start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBackBrailleStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (mIsBrailleStr15.find()){
            start = mIsBrailleStr15.start();
            end = mIsBrailleStr15.end();

            LogUtils.e("sunnn","46start = "+start+"  end = "+end);
            ssBrailleStr4561.setSpan(new ForegroundColorSpan(Color.parseColor("#e3e3e3")),
                    start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBackBrailleStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (mIsBrailleStr1456.find()){
            start = mIsBrailleStr1456.start();
            end = mIsBrailleStr1456.end();

            LogUtils.e("sunnn","45455666start = "+start+"  end = "+end);
            ssBrailleStr4561.setSpan(new ForegroundColorSpan(Color.parseColor("#e3e3e3")),
                    start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBackBrailleStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        LogUtils.e("sunnn", "ssBrailleStr4561.toString() = "+ ssBrailleStr4561.toString());
        LogUtils.e("sunnn","ssBackBrailleStr.toString() = "+ ssBackBrailleStr.toString());
        // Index 0 is backBrailleStr with dark spans, and index 1 is the complemented string with
        // light spans.
        listSs.add(ssBackBrailleStr);
        listSs.add(ssBrailleStr4561);
        return listSs;

    }


    /**
     * 把十六进制码串还原为对应字符
     */
    public static String revert(String s) {
        StringBuffer sb = new StringBuffer();
        String[] zifu = s.split("\\\\u");
        for(int i = 1; i < zifu.length; i++) {
            sb.append((char)Integer.parseInt(zifu[i],16));
        }
        return sb.toString();
    }


}

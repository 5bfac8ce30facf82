/*
 * Fills, sorts and lists index data for BaseIndexPinyinBean lists with pinyin4j. convert builds an
 * uppercase, toneless pinyin string from each bean's getTarget(), and fillInexTag turns its first
 * character into a letter tag or "#". getSortedIndexDatas collects the distinct tags in order with
 * "#" last, and sortSourceDatas runs the first two steps and then orders the list. Beans whose
 * isNeedToPinyin is false are left alone by convert and fillInexTag.
 */
package com.sellavel.greenspider.view.home.SelectCity;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用 pinyin4j 把 getTarget() 转成大写拼音，首字母 A-Z 作索引，其余为 "#"（排在最后）
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {
    private static final String OTHER_TAG = "#";
    /** 多音字作城市名首字时的读音（pinyin4j 先给的是别的读音：长 ZHANG、重 ZHONG、厦 SHA） */
    private static final Map<Character, String> CITY_READINGS = new HashMap<>();

    static {
        CITY_READINGS.put('长', "CHANG");
        CITY_READINGS.put('重', "CHONG");
        CITY_READINGS.put('厦', "XIA");
    }
    /**
     * One shared format object; the constructor sets it up before any conversion runs.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public IndexBarDataHelperImpl() {
        // Uppercase output lets fillInexTag compare the first letter with 'A'..'Z' directly;
        // WITH_V writes ü as V.
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas) {
        if (sourceDatas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            // A null target counts as empty, which gives an empty pinyin and later the "#" tag.
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            StringBuilder pinyin = new StringBuilder();
            for (char c : target.toCharArray()) {
                // pinyin is empty only before the first character, since each later step appends
                // at least one character. So the overrides apply only at the start: 长沙 begins with
                // CHANG, while a later 长 uses pinyin4j's first reading.
                if (pinyin.length() == 0 && CITY_READINGS.containsKey(c)) {
                    pinyin.append(CITY_READINGS.get(c));
                    continue;
                }
                String[] py = null;
                try {
                    py = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
                // Characters pinyin4j cannot convert, such as digits or Latin letters, are kept in
                // uppercase, so "abc" becomes "ABC" and "3" stays "3".
                pinyin.append(py != null && py.length > 0 ? py[0] : String.valueOf(c).toUpperCase());
            }
            bean.setBaseIndexPinyin(pinyin.toString());
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas) {
        if (sourceDatas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            String pinyin = bean.getBaseIndexPinyin();
            // Empty or missing pinyin maps to a space, which is outside A–Z and so becomes "#"; a
            // leading "3" also becomes "#".
            char first = pinyin == null || pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER_TAG);
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> tags) {
        if (sourceDatas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : sourceDatas) {
            // Header beans are included, so their fixed tags also appear in the bar.
            String tag = bean.getBaseIndexTag();
            // Tags are added to the caller's list without clearing it first, and contains keeps
            // each tag only once.
            if (tag != null && !tag.isEmpty() && !tags.contains(tag)) {
                tags.add(tag);
            }
        }
        Collections.sort(tags, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // "#" goes after every other tag, and the rest sort by String.compareTo; for
                // example, [#, B, A] becomes [A, B, #].
                if (OTHER_TAG.equals(a) != OTHER_TAG.equals(b)) {
                    return OTHER_TAG.equals(a) ? 1 : -1;
                }
                return a.compareTo(b);
            }
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return this;
        }
        // Pinyin and tags are refreshed first because the comparator reads both.
        convert(sourceDatas);
        fillInexTag(sourceDatas);
        // Collections.sort is stable, so header beans, which compare as equal, keep their original
        // order at the front.
        Collections.sort(sourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                // 不需要拼音的（头部）排在前面
                if (a.isNeedToPinyin() != b.isNeedToPinyin()) {
                    return a.isNeedToPinyin() ? 1 : -1;
                }
                if (!a.isNeedToPinyin()) {
                    return 0;
                }
                boolean aOther = OTHER_TAG.equals(a.getBaseIndexTag()), bOther = OTHER_TAG.equals(b.getBaseIndexTag());
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                // Both pinyin strings are set, since convert filled them in for every bean that
                // needs pinyin; for example, CHANGSHA sorts before CHONGQING.
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
        return this;
    }
}

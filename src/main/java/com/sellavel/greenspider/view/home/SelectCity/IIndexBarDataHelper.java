package com.sellavel.greenspider.view.home.SelectCity;

import java.util.List;

/**
 * Each step returns an IIndexBarDataHelper, so calls can chain. SelectCityActivity sorts its city
 * list with sortSourceDatas before showing it.
 */
public interface IIndexBarDataHelper {

    /**
     * 转化拼音
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 为原数据填充 索引数据 如 A, B, C, D ....
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 获取排序后的 indexBar 所需要的数据源
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> tags);

    /**
     * 对原数据进行排序
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);
}

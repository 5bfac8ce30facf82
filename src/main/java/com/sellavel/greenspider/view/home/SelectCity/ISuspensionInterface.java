package com.sellavel.greenspider.view.home.SelectCity;

/**
 * 描述:悬浮需用到的方法
 * 传入实体类必须封装一个带有 "排序条件" 的字段
 *
 */

public interface ISuspensionInterface {
    /**
     * 是否展示悬停
     */
    boolean isShowSuspension();

    /**
     * 获取悬停的关键 "分组" 依据
     */
    String getSuspensionTag();
}

/*
 * Serializable base with a public tip string and an integer mark, inherited by subclasses such as
 * AgreementBean.
 */
package com.sellavel.greenspider.model.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String tip;
    public int mark;
}

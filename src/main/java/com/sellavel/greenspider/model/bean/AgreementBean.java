/*
 * Serializable bean that adds two public strings, info and detail, to the tip and mark it
 * inherits.
 */
package com.sellavel.greenspider.model.bean;

public class AgreementBean extends BaseBean {

    public String info;
    public String detail;
}

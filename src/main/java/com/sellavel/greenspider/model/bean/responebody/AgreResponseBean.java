/*
 * Response body that extends BaseBean with a single public AgreementBean payload field, obj.
 */
package com.sellavel.greenspider.model.bean.responebody;

import com.sellavel.greenspider.model.bean.AgreementBean;
import com.sellavel.greenspider.model.bean.BaseBean;

public class AgreResponseBean extends BaseBean {
    public AgreementBean obj;

}

/*
 * Mirrors the OCR reply envelope: outputs, each with an outputValue whose dataValue is JSON text
 * that needs a second parse.
 */
package com.sellavel.greenspider.ocr.bean;

import java.util.List;

/**
 * 身份证识别结果
 */
public class OCRIdCardResultJson {

    /**
     * OCRHttpRequest rejects a null or empty list before calling onSuccess.
     */
    private List<OutputsBean> outputs;

    public List<OutputsBean> getOutputs() {
        return outputs;
    }

    public static class OutputsBean {

        private OutputValueBean outputValue;

        public OutputValueBean getOutputValue() {
            return outputValue;
        }

        /**
         * dataValue 是一段 JSON 文本，再解析为 OCRIdCardFaceDataJson 或 OCRIdCardBackDataJson。
         */
        public static class OutputValueBean {

            private String dataValue;

            public String getDataValue() {
                return dataValue;
            }
        }
    }
}

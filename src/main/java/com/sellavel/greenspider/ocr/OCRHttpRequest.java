/*
 * Sends an ID-card image to a cloud OCR endpoint and reports the outcome through a callback.
 * readIdCardImg base64-encodes the file and wraps it, with the requested side, in the nested
 * inputs JSON. It posts this with an APPCODE Authorization header and parses the reply with Gson
 * into OCRIdCardResultJson; read turns the response stream into a string. Each call blocks on
 * network I/O on the calling thread, and each path ends by calling onFail or onSuccess.
 */
package com.sellavel.greenspider.ocr;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sellavel.greenspider.ocr.bean.OCRIdCardResultJson;
import com.sellavel.greenspider.ocr.constant.ContentType;
import com.sellavel.greenspider.ocr.constant.HttpHeader;
import com.sellavel.greenspider.ocr.constant.HttpMethod;
import com.sellavel.greenspider.ocr.constant.HttpSchema;
import com.sellavel.greenspider.ocr.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 身份证 OCR（云市场接口，APPCODE 认证）。同步执行，调用方在子线程中调用。
 * 请求：{"inputs":[{"image":{"dataType":50,"dataValue":base64},"configure":{"dataType":50,"dataValue":"{\"side\":\"face|back\"}"}}]}
 * 应答：{"outputs":[{"outputValue":{"dataType":50,"dataValue":"<识别结果 JSON 文本>"}}]}；失败时非 200，原因在 X-Ca-Error-Message 头
 */
public class OCRHttpRequest {
    /**
     * 接口地址，可用系统属性 greenspider.ocr_url 覆盖
     */
    public static final String OCR_URL = System.getProperty("greenspider.ocr_url",
            HttpSchema.CLOUDAPI_HTTP + "ocr-service.example/rest/160601/ocr/ocr_idcard.json");
    /**
     * Sent as "APPCODE " followed by this value in the Authorization header of every request.
     */
    private static final String APP_CODE = "YOUR_OCR_APP_CODE";
    /**
     * Read only on non-200 replies, to show the service's own failure reason.
     */
    private static final String HEADER_ERROR_MESSAGE = "X-Ca-Error-Message";

    /**
     * Callbacks run on the caller's thread, not on the main thread.
     */
    public interface OCRCallBack<T> {
        void onFail(String errorMessage);

        void onSuccess(T result);
    }

    /**
     * @param side "face" 正面 / "back" 反面
     */
    public static void readIdCardImg(File file, String side, OCRCallBack<OCRIdCardResultJson> callBack) {
        // A null result is treated as a read failure, and the method fails before opening any
        // connection.
        String base64 = FileUtils.fileToBase64(file);
        if (base64 == null) {
            callBack.onFail("图片读取失败");
            return;
        }
        HttpURLConnection conn = null;
        OCRIdCardResultJson result;
        try {
            // Whitespace is stripped from the base64 text. The configure dataValue is itself JSON
            // text, so side is serialized once more inside it, giving for example {"side":"face"}
            // as a string.
            JSONObject input = new JSONObject()
                    .put("image", new JSONObject().put("dataType", 50).put("dataValue", base64.replaceAll("\\s", "")))
                    .put("configure", new JSONObject().put("dataType", 50)
                            .put("dataValue", new JSONObject().put("side", side).toString()));
            // The body is encoded explicitly as UTF-8 rather than in the platform default charset.
            byte[] body = new JSONObject().put("inputs", new JSONArray().put(input)).toString().getBytes("UTF-8");

            conn = (HttpURLConnection) new URL(OCR_URL).openConnection();
            conn.setRequestMethod(HttpMethod.CLOUDAPI_POST);
            // Allows 15 s to connect and 30 s per read; a timeout throws and ends in the catch as
            // a network failure.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Must be set before getOutputStream, so the connection allows a request body.
            conn.setDoOutput(true);
            conn.setRequestProperty(HttpHeader.CLOUDAPI_HTTP_HEADER_CONTENT_TYPE, ContentType.CLOUDAPI_CONTENT_TYPE_JSON);
            conn.setRequestProperty(HttpHeader.CLOUDAPI_HTTP_HEADER_ACCEPT, ContentType.CLOUDAPI_CONTENT_TYPE_JSON);
            conn.setRequestProperty("Authorization", "APPCODE " + APP_CODE);
            OutputStream os = conn.getOutputStream();
            os.write(body);
            os.close();

            // getResponseCode completes the request and blocks until the status line arrives.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                String error = conn.getHeaderField(HEADER_ERROR_MESSAGE);
                // Uses the service's header message when there is one; otherwise the status code
                // goes into the fallback text, e.g. a 403 with no header shows "(403)".
                callBack.onFail(TextUtils.isEmpty(error) ? "识别失败(" + code + ")，请重新上传" : "识别失败：" + error);
                return;
            }
            result = new Gson().fromJson(read(conn.getInputStream()), OCRIdCardResultJson.class);
            // A reply that parses but has no outputs still counts as a failure, so onSuccess
            // always receives at least one output.
            if (result == null || result.getOutputs() == null || result.getOutputs().isEmpty()) {
                callBack.onFail("识别失败，请重新上传");
                return;
            }
        } catch (Exception e) {
            // Any exception in the block, whether from JSON building, I/O, a timeout or Gson
            // parsing, ends here with one generic message.
            callBack.onFail("识别失败，请检查网络");
            return;
        } finally {
            // Runs on every exit, including the early returns after onFail; onSuccess is called
            // only after the disconnect.
            if (conn != null) {
                conn.disconnect();
            }
        }
        callBack.onSuccess(result);
    }

    /**
     * Collects the whole stream in 4 KB chunks and decodes it once as UTF-8, so multibyte
     * characters split across chunk boundaries stay intact.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        in.close();
        return bos.toString("UTF-8");
    }
}

// Stands in for the API's Realname controller (person and company verification, card images), Driver/upload_driver_imgs,
// and the ID-card OCR cloud service (/ocr/idcard): a replacement that reads the card through Tesseract
// (`tesseract FILE stdout -l chi_sim`, Debian's tesseract-ocr and tesseract-ocr-chi-sim) and answers as the service does.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.OrderApi.map;

/** Verification records by user id, in state.bag("realname_person") and state.bag("realname_company"). */
public class RealnameApi implements Routes.Module {
    public void routes() {
        // The OCR service (greenspider.ocr_url = http://127.0.0.1:<port>/ocr/idcard)
        Routes.page("ocr", RealnameApi::ocr);
        // folder "Cardimg", type 0, Files: info = the stored image's address
        Routes.add("Realname/upload_cardimg", RealnameApi::upload);
        Routes.add("Realname/upload_company_img", RealnameApi::upload);
        Routes.add("Driver/upload_driver_imgs", RealnameApi::upload);
        // realname, card_id, img_card_positive, img_card_reverse (addresses, local paths or none): the user becomes verified
        Routes.add("Realname/certification_person_apply", r -> {
            User u = r.user();
            String name = r.get("realname").trim(), id = r.get("card_id").trim().toUpperCase();
            if (name.isEmpty()) return r.fail("请输入真实姓名");
            if (!id.matches("\\d{6}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dX]")) return r.fail("请输入正确的身份证号码");
            // sex from the 17th digit, the birth date from digits 7-14; the driving licence number is the ID number
            persons(r.state).put(u.id, map("realname", name, "sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女",
                    "birth", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14), "card_id", id,
                    "status", "个人认证", "driver_license_nums", id, "img_card_positive", r.get("img_card_positive"),
                    "img_card_reverse", r.get("img_card_reverse"), "add_time", OrderApi.now()));
            u.is_real = "1";
            return r.ok("实名认证成功");
        });
        // company_name, company_email, company_member, company_tel, company_license_num, company_license (the image's address)
        Routes.add("Realname/certification_company_apply", r -> {
            User u = r.user();
            if (r.get("company_name").trim().isEmpty()) return r.fail("请输入单位名称");
            if (r.get("company_license_num").trim().isEmpty()) return r.fail("请输入营业执照号码");
            if (r.get("company_license").isEmpty()) return r.fail("请上传营业执照");
            Map<String, Object> c = map("status", "企业认证", "add_time", OrderApi.now());
            for (String k : new String[]{"company_name", "company_email", "company_member", "company_tel", "company_license_num", "company_license"})
                c.put(k, r.get(k).trim());
            companies(r.state).put(u.id, c);
            if (!"1".equals(u.is_real)) u.is_real = "2";
            return r.ok("企业认证提交成功");
        });
        // info: realname, sex, card_id, status (shown as the verification type), driver_license_nums
        Routes.add("Realname/certification_person_info", r -> {
            User u = r.user();
            Map<String, Object> p = persons(r.state).get(u.id), c = companies(r.state).get(u.id);
            if (p != null) return r.ok(p);
            if (c != null) return r.ok(map("realname", c.get("company_member"), "sex", "", "card_id", c.get("company_license_num"),
                    "status", "企业认证（" + c.get("company_name") + "）", "driver_license_nums", ""));
            return r.fail("您还未进行实名认证");
        });
    }

    /**
     * Body {"inputs":[{"image":{"dataValue":base64},"configure":{"dataValue":"{\"side\":\"face|back\"}"}}]}; answers
     * {"outputs":[{"outputValue":{"dataType":50,"dataValue":"<fields as JSON text>"}}]} when the face's number or the back's
     * dates were read, else HTTP 400 with the reason in X-Ca-Error-Message.
     */
    static Reply.Raw ocr(Req r) {
        String reason = "Invalid Result - no id card text recognized in the image";
        try {
            JsonObject input = new JsonParser().parse(r.json).getAsJsonObject().getAsJsonArray("inputs").get(0).getAsJsonObject();
            String side = new JsonParser().parse(input.getAsJsonObject("configure").get("dataValue").getAsString())
                    .getAsJsonObject().get("side").getAsString();
            File image = File.createTempFile("ocr", ".jpg");
            Files.write(image.toPath(), Base64.getMimeDecoder().decode(input.getAsJsonObject("image").get("dataValue").getAsString()));
            ProcessBuilder command = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim");
            // one thread: OpenMP's threads spin for a minute when the machine's cores are busy
            command.environment().put("OMP_THREAD_LIMIT", "1");
            Process tesseract = command.redirectError(new File("/dev/null")).start();
            String text = new String(Req.readAll(tesseract.getInputStream()), StandardCharsets.UTF_8);
            tesseract.waitFor();
            image.delete();
            Map<String, Object> card = "face".equals(side) ? face(text) : back(text);
            if (card != null) {
                String out = Reply.GSON.toJson(map("outputs", Collections.singletonList(map("outputValue",
                        map("dataType", 50, "dataValue", Reply.GSON.toJson(card))))));
                return new Reply.Raw("application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reason = "Invalid Input - " + e;
        }
        Reply.Raw raw = new Reply.Raw("application/json; charset=utf-8", new byte[0]);
        raw.status = 400;
        raw.headers.put("X-Ca-Error-Message", reason);
        return raw;
    }

    /** name, sex, birth (yyyyMMdd), address (from 住址 to the number's line) and num; null without the number. */
    static Map<String, Object> face(String text) {
        String t = text.replaceAll("[ \\t]", "");
        Matcher num = Pattern.compile("公民身份号码([0-9Xx]{18})").matcher(t);
        Matcher birth = Pattern.compile("出生(\\d{4})年(\\d{1,2})月(\\d{1,2})日").matcher(t);
        if (!num.find()) return null;
        return map("name", after(t, "姓名(\\S+)"), "sex", after(t, "性别([男女])"),
                "birth", birth.find() ? birth.group(1) + pad(birth.group(2)) + pad(birth.group(3)) : "",
                "address", after(t, "住址([\\s\\S]*?)\n\\s*公民身份号码").replaceAll("\\s", ""), "num", num.group(1).toUpperCase());
    }

    /** issue, start_date and end_date (yyyyMMdd, the end may be 长期); null without the dates. */
    static Map<String, Object> back(String text) {
        String t = text.replaceAll("[ \\t]", "");
        Matcher dates = Pattern.compile("有效期限(\\d{4})\\D?(\\d{2})\\D?(\\d{2})\\D+?(长期|\\d{4}\\D?\\d{2}\\D?\\d{2})").matcher(t);
        if (!dates.find()) return null;
        return map("issue", after(t, "签发机关(\\S+)"), "start_date", dates.group(1) + dates.group(2) + dates.group(3),
                "end_date", "长期".equals(dates.group(4)) ? "长期" : dates.group(4).replaceAll("\\D", ""));
    }

    private static String after(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : "";
    }

    private static String pad(String d) {
        return d.length() == 1 ? "0" + d : d;
    }

    static Object upload(Req r) {
        r.user();
        Req.Upload f = r.file("Files");
        return f == null ? r.fail("请选择图片") : r.ok(r.url(r.state.keep(f)));
    }

    static Map<String, Map<String, Object>> persons(State st) {
        return st.bag("realname_person", HashMap::new);
    }

    static Map<String, Map<String, Object>> companies(State st) {
        return st.bag("realname_company", HashMap::new);
    }
}

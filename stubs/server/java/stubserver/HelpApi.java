// Stands in for the API's Help controller and the help pages of its web site.
package stubserver;

import com.google.gson.JsonObject;

public class HelpApi implements Routes.Module {
    public void routes() {
        // info = the address of the help page, which the app loads into a WebView
        Routes.add("Help/help_info", r -> {
            String id = r.get("help_id");
            return r.state.find("help", "help_id", id) == null ? r.fail("帮助信息不存在") : r.ok(r.url("help/" + id + ".html"));
        });
        // info = the address of the rental service agreement (RentCarSureOrdersActivity opens it in WebActivity)
        Routes.add("Help/order_agreement", r -> r.ok(r.url("help/order_agreement.html")));
        // info = the address of the newbie guide (SettingActivity opens it in WebActivity)
        Routes.add("Help/new_guidance", r -> r.ok(r.url("help/new_guidance.html")));
        // info = the address of the about-us page (AboutUsActivity loads it into its WebView)
        Routes.add("Help/about_us", r -> r.ok(r.url("help/about_us.html")));
        // /help/<help_id>.html: the page from seed.json "help", or from "pages" (the agreement, the guide, about us)
        Routes.page("help", r -> {
            String id = r.path.replaceAll("\\.html$", "");
            JsonObject h = r.state.find("help", "help_id", id);
            if (h == null) h = r.state.find("pages", "help_id", id);
            if (h == null) return null;
            String title = h.get("title").getAsString();
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3>" + h.get("content").getAsString() + "</body></html>");
        });
    }
}

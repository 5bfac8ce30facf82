// Stands in for the API's Message controller: system notices (seed.json "messages", user_id "" = everyone) and per-user messages with read state.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageApi implements Routes.Module {
    public void routes() {
        // paged, newest first: msg_id, title, content, add_time "yyyy-MM-dd HH:mm:ss", is_read
        Routes.add("Message/index", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : of(r.state, u)) {
                Map<String, Object> x = new LinkedHashMap<>(m);
                x.remove("user_id");
                x.put("is_read", read(r.state, u).contains(m.get("msg_id")) ? "1" : "0");
                list.add(x);
            }
            return Data.paged(r, list, 10);
        });
        // one message (marks it read)
        Routes.add("Message/msg_info", r -> {
            User u = r.user();
            for (Map<String, Object> m : of(r.state, u)) {
                if (m.get("msg_id").equals(r.get("msg_id"))) {
                    read(r.state, u).add(r.get("msg_id"));
                    Map<String, Object> x = new LinkedHashMap<>(m);
                    x.remove("user_id");
                    return r.ok(x);
                }
            }
            return r.fail("消息不存在");
        });
    }

    /** Sends a message to one user (userId) or everyone (""). */
    public static synchronized void send(State s, String userId, String title, String content) {
        List<Map<String, Object>> sent = sent(s);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg_id", String.valueOf(Data.all(s, "messages").size() + sent.size() + 1));
        m.put("user_id", userId);
        m.put("title", title);
        m.put("content", content);
        m.put("add_time", LocalDateTime.now().format(UserApi.TIME));
        sent.add(m);
    }

    static List<Map<String, Object>> sent(State s) {
        return s.bag("user_messages", ArrayList::new);
    }

    /** The messages the user sees, newest first. */
    static List<Map<String, Object>> of(State s, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject o : Data.all(s, "messages")) out.add(Data.pick(o, "msg_id", "user_id", "title", "content", "add_time"));
        out.addAll(sent(s));
        out.removeIf(m -> !"".equals(m.get("user_id")) && !u.id.equals(m.get("user_id")));
        out.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("add_time")).reversed());
        return out;
    }

    static Set<String> read(State s, User u) {
        return s.<Map<String, Set<String>>>bag("messages_read", HashMap::new).computeIfAbsent(u.id, k -> new HashSet<>());
    }
}
